/*
 * Typed holder for the one required navigation argument "members" of the add-group-members
 * destination. fromBundle checks a bundle and builds the holder. equals, hashCode and toString all
 * go through the wrapped AddGroupMembers, so two holders are equal when their members are equal.
 */
package app.contacts.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavArgs;
import com.teldalio.teldalio.models.AddGroupMembers;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class AddGroupMembersFragmentArgs implements NavArgs {
    public final AddGroupMembers members;

    public AddGroupMembersFragmentArgs(AddGroupMembers addGroupMembers) {
        this.members = addGroupMembers;
    }

    public static final AddGroupMembersFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader first, so the stored AddGroupMembers object can be rebuilt with
        // this app's classes when it is read.
        bundle.setClassLoader(AddGroupMembersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("members")) {
            // Checks the declared class, not the stored value, so this fails the same way for
            // every bundle if AddGroupMembers is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(AddGroupMembers.class) || Serializable.class.isAssignableFrom(AddGroupMembers.class)) {
                AddGroupMembers addGroupMembers = (AddGroupMembers) bundle.get("members");
                // A key that is present but maps to null is rejected here, with a different
                // message from the missing-key case below.
                if (addGroupMembers != null) {
                    return new AddGroupMembersFragmentArgs(addGroupMembers);
                }
                throw new IllegalArgumentException("Argument \"members\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(AddGroupMembers.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"members\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddGroupMembersFragmentArgs)) {
                return false;
            }
            AddGroupMembersFragmentArgs addGroupMembersFragmentArgs = (AddGroupMembersFragmentArgs) obj;
            return Intrinsics.areEqual(this.members, addGroupMembersFragmentArgs.members);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences members without a null check, which holds only for holders built by
        // fromBundle; the public constructor accepts null.
        return this.members.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AddGroupMembersFragmentArgs(members=" + this.members + ")";
    }
}
