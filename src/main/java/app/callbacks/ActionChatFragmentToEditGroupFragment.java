/*
 * Carries one Conversation as the navigation directions for the chat-to-edit-group action.
 * getArguments puts it in a Bundle under the "conversation" key, and getActionId returns the
 * action's resource id. equals, hashCode and toString all work from that single conversation
 * value, so two directions holding equal conversations compare equal.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Conversation;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionChatFragmentToEditGroupFragment implements NavDirections {
public final Conversation conversation;

public ActionChatFragmentToEditGroupFragment(Conversation conversation) {
    this.conversation = conversation;
}

@SuppressWarnings("unchecked")
@NonNull
@Override
public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The test is made on the Conversation class, not on the instance, so every call takes the
    // same branch. Parcelable is checked first and wins if the class implements both interfaces.
    if (Parcelable.class.isAssignableFrom(Conversation.class)) {
        __outBundle.putParcelable("conversation", (Parcelable) this.conversation);
    } else if (Serializable.class.isAssignableFrom(Conversation.class)) {
        __outBundle.putSerializable("conversation", (Serializable) (Object) this.conversation);
    } else {
        throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return __outBundle;
}

@Override
public int getActionId() {
    return R.id.action_chatFragment_to_editGroupFragment;
}

@Override
public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ActionChatFragmentToEditGroupFragment that = (ActionChatFragmentToEditGroupFragment) o;
    if (!Intrinsics.areEqual(conversation, that.conversation))
        return (false);

    return true;
}

@Override
public int hashCode() {
    // A null conversation hashes to 0. This agrees with equals, where Intrinsics.areEqual treats
    // two nulls as equal.
    return conversation == null ? 0 : conversation.hashCode();
}

@Override
public String toString() {
    return "ActionChatFragmentToEditGroupFragment(conversation=" + conversation + ")";
}
}
