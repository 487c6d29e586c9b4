/*
 * Serves two callbacks for an AddNewContactFragment: the result of a permission request, and
 * phone-number validity changes from a CountryCodePicker. A granted permission goes straight to
 * saveNewContact and a denial shows an error dialog. A validity change shows or hides the close
 * button in the fragment's binding.
 */
package app.contacts.navigation;

import androidx.activity.result.ActivityResultCallback;
import app.databinding.EditProfileBaseBinding;
import com.teldalio.teldalio.fragments.main.contacts.AddNewContactFragment;
import com.teldalio.teldalio.utils.FragmentUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.hbb20.CountryCodePicker;

public final class AddNewContactPermissionCallback implements ActivityResultCallback<Boolean>, CountryCodePicker.PhoneNumberValidityChangeListener {
    public final AddNewContactFragment fragment;

    public AddNewContactPermissionCallback(AddNewContactFragment addNewContactFragment) {
        this.fragment = addNewContactFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        // Unboxing throws NullPointerException if the launcher ever delivers a null result.
        boolean booleanValue = (Boolean) obj;
        AddNewContactFragment addNewContactFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addNewContactFragment, "this$0");
        if (booleanValue) {
            addNewContactFragment.saveNewContact();
        } else {
            FragmentUtilsKt.showDialogWith(addNewContactFragment, "Error", "No add contacts permission.");
        }
    }

    @Override // com.hbb20.CountryCodePicker.PhoneNumberValidityChangeListener
    public final void onValidityChanged(boolean z) {
        AddNewContactFragment addNewContactFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addNewContactFragment, "this$0");
        EditProfileBaseBinding editProfileBaseBinding = addNewContactFragment.binding;
        if (editProfileBaseBinding != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps the button's space, so
            // the layout does not shift when validity flips.
            editProfileBaseBinding.closeButton.setVisibility(z ? 0 : 4);
        } else {
            // A validity event that arrives before the fragment has assigned binding ends in an
            // uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
