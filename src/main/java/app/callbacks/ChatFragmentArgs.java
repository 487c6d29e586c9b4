/*
 * Rebuilds the chat screen's argument object from a navigation Bundle. fromBundle requires the
 * "conversation" key, reads the stored value and wraps it. equals and hashCode compare by the
 * conversation alone. fromBundle must be given the same key that the sending side wrote.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldalio.teldalio.models.Conversation;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFragmentArgs implements NavArgs {
public final Conversation conversation;

public ChatFragmentArgs(Conversation conversation) {
    this.conversation = conversation;
}

@NonNull
public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader has to be set before any read, so that a parcelled or serialized
    // Conversation can be rebuilt with the app's classes rather than the framework's loader.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    //noinspection deprecation
    if (bundle.containsKey("conversation") == false) {
        // Only the key's presence is checked. A key mapped to null passes this test and produces
        // args with a null conversation.
        throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
    }
    Conversation conversation;
    if (Parcelable.class.isAssignableFrom(Conversation.class) || Serializable.class.isAssignableFrom(Conversation.class)) {
        // bundle.get returns an untyped value, so a value of some other type under this key fails
        // here with a ClassCastException.
        conversation = (Conversation) bundle.get("conversation");
    } else {
        throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return new ChatFragmentArgs(conversation);
}

@Override
public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ChatFragmentArgs that = (ChatFragmentArgs) o;
    if (!Intrinsics.areEqual(conversation, that.conversation))
        return (false);

    return true;
}

@Override
public int hashCode() {
    return conversation == null ? 0 : conversation.hashCode();
}

@Override
public String toString() {
    return "ChatFragmentArgs(conversation=" + conversation + ")";
}
}
