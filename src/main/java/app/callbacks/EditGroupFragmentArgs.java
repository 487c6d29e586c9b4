/*
 * Navigation argument holder that carries one Conversation to a destination and rebuilds it from a
 * Bundle. fromBundle requires the conversation key to be present. equals, hashCode and toString
 * compare and print only that field.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldalio.teldalio.models.Conversation;

import java.io.Serializable;

public final class EditGroupFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * May be null: fromBundle requires the key but not a non-null value.
     */
    public final Conversation conversation;

    public EditGroupFragmentArgs(Conversation conversation) {
        this.conversation = conversation;
    }

    public static final EditGroupFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unmarshal a Conversation
        // defined in this app.
        bundle.setClassLoader(EditGroupFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("conversation")) {
            throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
        }
        // This is checked at run time. If Conversation implements neither interface, the method
        // throws UnsupportedOperationException instead of reading the value.
        if (Parcelable.class.isAssignableFrom(Conversation.class) || Serializable.class.isAssignableFrom(Conversation.class)) {
            return new EditGroupFragmentArgs((Conversation) bundle.get("conversation"));
        }
        throw new UnsupportedOperationException(Conversation.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditGroupFragmentArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.conversation, ((EditGroupFragmentArgs) obj).conversation);
    }

    public int hashCode() {
        Conversation conversation = this.conversation;
        // A null conversation hashes to 0, matching equals, which treats two null conversations as
        // equal.
        if (conversation == null) {
            return 0;
        }
        return conversation.hashCode();
    }

    public String toString() {
        return "EditGroupFragmentArgs(conversation=" + this.conversation + ')';
    }
}
