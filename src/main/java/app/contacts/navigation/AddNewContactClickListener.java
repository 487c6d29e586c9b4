/*
 * Click handler for the add-new-contact screen; the action code fixed at construction chooses
 * between leaving the screen and saving. The save branch hands all the work to the fragment's
 * saveNewContact.
 */
package app.contacts.navigation;

import android.view.View;
import com.teldalio.teldalio.fragments.main.contacts.AddNewContactFragment;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class AddNewContactClickListener implements View.OnClickListener {
    public final int action;
    public final AddNewContactFragment fragment;

    public AddNewContactClickListener(AddNewContactFragment addNewContactFragment, int action) {
        this.action = action;
        this.fragment = addNewContactFragment;
    }

    // Action 0 navigates up; any other action saves the new contact.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AddNewContactFragment addNewContactFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(addNewContactFragment, "this$0");
                // getView is null before the view is created and after it is destroyed. In that
                // case the click does nothing instead of looking for a nav controller.
                View view2 = addNewContactFragment.getView();
                if (view2 != null) {
                    Navigation.findNavController(view2).navigateUp();
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(addNewContactFragment, "this$0");
                // Unlike the navigate branch, this runs whether or not the fragment currently has
                // a view.
                addNewContactFragment.saveNewContact();
                return;
            }
        }
    }
}
