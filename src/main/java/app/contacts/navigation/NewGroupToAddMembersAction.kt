/*
 * A navigation direction from the new-group screen to the add-members screen that carries one
 * AddGroupMembers value under the key "members". The bundle is built again on each read of
 * arguments. Equality and hashing depend only on that value, so two directions with equal members
 * compare equal.
 */
package app.contacts.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.AddGroupMembers
import java.io.Serializable

public class NewGroupToAddMembersAction(
    members: AddGroupMembers
) : NavDirections {
    override public val actionId: Int = R.id.action_newGroupFragment_to_addGroupMembersFragment

    override public val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            // Parcelable is checked before Serializable. If AddGroupMembers implements neither,
            // reading arguments throws UnsupportedOperationException instead of returning a
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(AddGroupMembers::class.java)) {
                result.putParcelable("members", this.members as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(AddGroupMembers::class.java)) {
                    result.putSerializable("members", this.members as Serializable)
                } else {
                    throw UnsupportedOperationException(AddGroupMembers::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }

    private val members: AddGroupMembers

    init {
        this.members = members
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewGroupToAddMembersAction) return false
        val that: NewGroupToAddMembersAction = other
        if (this.members != that.members) return false
        return true
    }

    /**
     * This matches equals: the hash comes only from members.
     */
    public override fun hashCode(): Int {
        val result: Int = this.members.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionNewGroupFragmentToAddGroupMembersFragment(members=" + this.members + ')'
}
