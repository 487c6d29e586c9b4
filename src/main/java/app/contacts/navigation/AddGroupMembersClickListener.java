/*
 * Click handler for the add-group-members screen; the integer given at construction picks what a
 * click does. The navigate branch only pops the back stack. The other branch filters the view
 * model's current contacts down to the selected ones and wraps them in an AddGroupMembers under
 * the key "groupMembers". It posts that bundle as the fragment result "addMembers" on the parent
 * fragment manager, then navigates up, where a listener for that key can read it.
 */
package app.contacts.navigation;

import android.os.Bundle;
import android.view.View;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment;
import com.teldalio.teldalio.models.AddGroupMembers;
import com.teldalio.teldalio.models.Contact;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class AddGroupMembersClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 leaves the screen, every other value returns the selection.
     */
    public final int action;
    public final AddGroupMembersFragment fragment;

    public AddGroupMembersClickListener(AddGroupMembersFragment addGroupMembersFragment, int action) {
        this.action = action;
        this.fragment = addGroupMembersFragment;
    }

    // Action 0 navigates up; any other action hands the selected contacts back to the parent.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list;
        int action = this.action;
        AddGroupMembersFragment addGroupMembersFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(addGroupMembersFragment, "this$0");
                NavHostFragment.findNavController(addGroupMembersFragment).navigateUp();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(addGroupMembersFragment, "this$0");
                // Takes a one-off snapshot of the LiveData rather than observing it, so the value
                // is null if nothing has been posted yet.
                List value = (List) addGroupMembersFragment.getViewModel().getContacts().getValue();
                if (value != null) {
                    list = new ArrayList();
                    // Keeps the original order, so contacts [A selected, B not, C selected] give
                    // AddGroupMembers([A, C]).
                    for (Object obj : value) {
                        if (((Contact) obj).getSelected()) {
                            list.add(obj);
                        }
                    }
                } else {
                    // A null list still produces a result with an empty selection, so the parent
                    // always receives a "groupMembers" entry.
                    list = java.util.Collections.emptyList();
                }
                Pair[] groupMembers = new Pair[1];
                groupMembers[0] = new Pair("groupMembers", new AddGroupMembers(list));
                Bundle bundleOf = BundleKt.bundleOf(groupMembers);
                // The result is posted before navigateUp, so it is waiting when the parent's
                // listener for "addMembers" becomes active.
                addGroupMembersFragment.getParentFragmentManager().setFragmentResult("addMembers", bundleOf);
                NavHostFragment.findNavController(addGroupMembersFragment).navigateUp();
                return;
            }
        }
    }
}
