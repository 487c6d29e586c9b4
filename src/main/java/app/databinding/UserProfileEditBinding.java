/*
 * Base binding for a user profile layout with 26 views. These include name, about, phone and email
 * fields with a country code picker, a profile image with change and remove photo buttons, and
 * action buttons such as save, cancel, block, logout and share. It also holds a viewModel
 * variable. The constructor only stores the views in parameter order, and viewModel stays public
 * and non-final so it can be assigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel;
import com.hbb20.CountryCodePicker;

public abstract class UserProfileEditBinding extends ViewDataBinding {

    public final EditText nameEditText;

    public final TextView titleTextView;

    public final Button backButton;

    /**
     * An ImageButton, unlike most actions here, so it shows an image rather than text.
     */
    public final ImageButton closeButton;

    public final TextView personalDetailsTitleTextView;

    /**
     * A third-party widget from the com.hbb20 library rather than a platform view.
     */
    public final CountryCodePicker countryCodePicker;

    public final Button saveButton;

    public final Button cancelButton;

    public final EditText phoneEditText;

    public final Button blockButton;

    public final TextView blockTextView;

    /**
     * Also an ImageButton, like closeButton.
     */
    public final ImageButton menuButton;

    public final Button logoutButton;

    public final TextView deleteTextView;

    public final Button shareButton;

    public final EditText aboutEditText;

    public final Button editButton;

    public final EditText emailEditText;

    public final Button changePhotoButton;

    public final ImageView profileImageView;

    public final Button removePhotoButton;

    public final ScrollView scrollView;

    public final Button addButton;

    public final Button removeButton;

    public final Button confirmButton;

    public final TextView nameTextView;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public UserProfileViewModel viewModel;

    public UserProfileEditBinding(Object bindingComponent, View root, EditText nameEditText,
                                 TextView titleTextView, Button backButton,
                                 ImageButton closeButton,
                                 TextView personalDetailsTitleTextView,
                                 CountryCodePicker countryCodePicker,
                                 Button saveButton,
                                 Button cancelButton,
                                 EditText phoneEditText,
                                 Button blockButton,
                                 TextView blockTextView,
                                 ImageButton menuButton,
                                 Button logoutButton,
                                 TextView deleteTextView,
                                 Button shareButton,
                                 EditText aboutEditText,
                                 Button editButton,
                                 EditText emailEditText,
                                 Button changePhotoButton,
                                 ImageView profileImageView,
                                 Button removePhotoButton,
                                 ScrollView scrollView,
                                 Button addButton,
                                 Button removeButton,
                                 Button confirmButton,
                                 TextView nameTextView) {

        // 1 reserves one observable slot at local id 0, which a subclass can fill through
        // updateRegistration or updateLiveDataRegistration; this base class registers nothing
        // itself.
        super(bindingComponent, root, 1);

        // Assignments mirror the parameter order, so adding a view means changing the signature
        // and every subclass's super call together.
        this.nameEditText = nameEditText;
        this.titleTextView = titleTextView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.personalDetailsTitleTextView = personalDetailsTitleTextView;
        this.countryCodePicker = countryCodePicker;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.phoneEditText = phoneEditText;
        this.blockButton = blockButton;
        this.blockTextView = blockTextView;
        this.menuButton = menuButton;
        this.logoutButton = logoutButton;
        this.deleteTextView = deleteTextView;
        this.shareButton = shareButton;
        this.aboutEditText = aboutEditText;
        this.editButton = editButton;
        this.emailEditText = emailEditText;
        this.changePhotoButton = changePhotoButton;
        this.profileImageView = profileImageView;
        this.removePhotoButton = removePhotoButton;
        this.scrollView = scrollView;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.confirmButton = confirmButton;
        this.nameTextView = nameTextView;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }

}
