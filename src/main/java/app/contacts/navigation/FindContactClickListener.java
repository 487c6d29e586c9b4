/*
 * Click handler for the find-contact-by-phone-number screen; the integer given at construction
 * picks its behaviour. The navigate branch only pops the back stack. The other branch takes the
 * contacts flagged selected in the view model and wraps them in AddGroupMembers under
 * "foundMembers". It posts the result under "findContact" on the parent fragment manager, then
 * navigates up. It builds the same payload type as the add-group-members flow but under different
 * keys, so the parent tells the two results apart by key.
 */
package app.contacts.navigation;

import android.os.Bundle;
import android.view.View;
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment;
import com.teldalio.teldalio.models.AddGroupMembers;
import com.teldalio.teldalio.models.Contact;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;

public final class FindContactClickListener implements View.OnClickListener {
    /**
     * 0 selects navigate-up; any other value returns the selection.
     */
    public final int action;
    public final FindContactByPhoneNumberFragment fragment;

    public FindContactClickListener(FindContactByPhoneNumberFragment findContactByPhoneNumberFragment, int action) {
        this.action = action;
        this.fragment = findContactByPhoneNumberFragment;
    }

    // Action 0 navigates up; any other action hands the selected contacts back to the parent.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list;
        int action = this.action;
        FindContactByPhoneNumberFragment findContactByPhoneNumberFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(findContactByPhoneNumberFragment, "this$0");
                NavHostFragment.findNavController(findContactByPhoneNumberFragment).navigateUp();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(findContactByPhoneNumberFragment, "this$0");
                // A one-off read of the current LiveData value, which is null until something has
                // been posted.
                List value = (List) findContactByPhoneNumberFragment.getViewModel().getContacts().getValue();
                if (value != null) {
                    list = new ArrayList();
                    // Keeps list order, so contacts [A selected, B not, C selected] yield [A, C].
                    for (Object obj : value) {
                        if (((Contact) obj).getSelected()) {
                            list.add(obj);
                        }
                    }
                } else {
                    // With no contact list the result is still sent, carrying an empty selection.
                    list = java.util.Collections.emptyList();
                }
                Pair[] foundMembers = new Pair[1];
                foundMembers[0] = new Pair("foundMembers", new AddGroupMembers(list));
                Bundle bundleOf = BundleKt.bundleOf(foundMembers);
                // The parent must listen for "findContact" on this same fragment manager and read
                // "foundMembers". Posting before navigateUp means the result is waiting when that
                // listener becomes active.
                findContactByPhoneNumberFragment.getParentFragmentManager().setFragmentResult("findContact", bundleOf);
                NavHostFragment.findNavController(findContactByPhoneNumberFragment).navigateUp();
                return;
            }
        }
    }
}
