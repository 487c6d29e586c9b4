/*
 * Navigation directions from the new-group destination to the chat destination, carrying one
 * Conversation under the key "conversation". getArguments builds a new bundle on every call, and
 * getActionId returns the group-to-chat navigation action. Equality, hashing and text form depend
 * only on the wrapped conversation.
 */
package app.contacts.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Conversation;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class NewGroupToChatAction implements NavDirections {
    public final Conversation conversation;

    public NewGroupToChatAction(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable wins over Serializable when Conversation implements both.
        if (Parcelable.class.isAssignableFrom(Conversation.class)) {
            result.putParcelable("conversation", this.conversation);
        } else if (Serializable.class.isAssignableFrom(Conversation.class)) {
            result.putSerializable("conversation", (Serializable) (Object) this.conversation);
        } else {
            // Reached only when Conversation implements neither interface, in which case every
            // call throws.
            throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newGroupFragment_to_chatFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NewGroupToChatAction)) {
            return false;
        }
        NewGroupToChatAction that = (NewGroupToChatAction) object;
        // Two null conversations compare equal here; otherwise Conversation.equals decides.
        if (!Intrinsics.areEqual(conversation, that.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null maps to 0, so holders that equals treats as equal also hash equally.
        return conversation == null ? 0 : conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionNewGroupFragmentToChatFragment(conversation=" + conversation + ")";
    }
}
