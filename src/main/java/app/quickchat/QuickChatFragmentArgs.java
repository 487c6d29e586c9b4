/*
 * Wraps the required Conversation argument for the quick-chat screen and restores it from a
 * Bundle. fromBundle checks three things in order: the key exists, Conversation is Parcelable or
 * Serializable, and the value is non-null. It throws on the first failure. Equality and hashing
 * use the conversation alone.
 */
package app.quickchat;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldalio.teldalio.models.Conversation;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QuickChatFragmentArgs implements NavArgs {
    public final Conversation conversation;

    public QuickChatFragmentArgs(Conversation conversation) {
        this.conversation = conversation;
    }

    public static final QuickChatFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before reading, so that Conversation can be unmarshalled.
        bundle.setClassLoader(QuickChatFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("conversation")) {
            throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Conversation.class)
                && !Serializable.class.isAssignableFrom(Conversation.class)) {
            throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A present key can still hold null, which the next check rejects.
        Conversation conversation = (Conversation) bundle.get("conversation");
        if (conversation == null) {
            throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
        }
        return new QuickChatFragmentArgs(conversation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickChatFragmentArgs) || !Intrinsics.areEqual((Object) this.conversation, (Object) ((QuickChatFragmentArgs) obj).conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the instance was built directly with a null conversation.
        return this.conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "QuickChatFragmentArgs(conversation=" + this.conversation + ')';
    }
}
