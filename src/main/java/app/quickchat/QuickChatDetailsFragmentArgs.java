/*
 * Holds the single required Conversation navigation argument and rebuilds it from a Bundle.
 * fromBundle throws IllegalArgumentException if the key is missing or its value is null. It throws
 * UnsupportedOperationException if Conversation is neither Parcelable nor Serializable. Equality,
 * hashing and toString depend only on the conversation.
 */
package app.quickchat;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldalio.teldalio.models.Conversation;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class QuickChatDetailsFragmentArgs implements NavArgs {
    public final Conversation conversation;

    public QuickChatDetailsFragmentArgs(Conversation conversation) {
        this.conversation = conversation;
    }

    public static final QuickChatDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Uses this class's loader so the bundle can unmarshal the app's Conversation type.
        bundle.setClassLoader(QuickChatDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("conversation")) {
            throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
        }
        // Tests the class, not the stored value, so this branch fails for every bundle or for
        // none.
        if (!Parcelable.class.isAssignableFrom(Conversation.class)
                && !Serializable.class.isAssignableFrom(Conversation.class)) {
            throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key stored with a null value passes containsKey, so the null check below is still
        // needed.
        Conversation conversation = (Conversation) bundle.get("conversation");
        if (conversation == null) {
            throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
        }
        return new QuickChatDetailsFragmentArgs(conversation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual is a null-tolerant equals on the two conversations.
        if (!(obj instanceof QuickChatDetailsFragmentArgs) || !Intrinsics.areEqual((Object) this.conversation, (Object) ((QuickChatDetailsFragmentArgs) obj).conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Expects a non-null conversation. fromBundle ensures this, but the public constructor
        // does not check.
        return this.conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "QuickChatDetailsFragmentArgs(conversation=" + this.conversation + ')';
    }
}
