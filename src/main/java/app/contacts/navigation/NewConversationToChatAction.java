/*
 * Navigation directions from the new-conversation destination to the chat destination, carrying
 * one Conversation under the key "conversation". getArguments packs it into a new bundle on each
 * call, and getActionId returns the navigation action to run. equals, hashCode and toString depend
 * only on the conversation.
 */
package app.contacts.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Conversation;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class NewConversationToChatAction implements NavDirections {
    public final Conversation conversation;

    public NewConversationToChatAction(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tested first, so a Conversation that is both Parcelable and Serializable
        // is always parcelled.
        if (Parcelable.class.isAssignableFrom(Conversation.class)) {
            result.putParcelable("conversation", this.conversation);
        } else if (Serializable.class.isAssignableFrom(Conversation.class)) {
            result.putSerializable("conversation", (Serializable) (Object) this.conversation);
        } else {
            // Reached only when the Conversation class implements neither interface, so every call
            // fails the same way.
            throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_newConversationFragment_to_chatFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object){
            return true;
        }
        if (!(object instanceof NewConversationToChatAction)) {
            return false;
        }
        NewConversationToChatAction that = (NewConversationToChatAction) object;
        // areEqual treats two null conversations as equal and otherwise defers to
        // Conversation.equals.
        if (!Intrinsics.areEqual(conversation, that.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null conversation hashes to 0, consistent with equals treating two nulls as equal.
        return conversation == null ? 0 : conversation.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionNewConversationFragmentToChatFragment(conversation=" + conversation + ")";
    }
}
