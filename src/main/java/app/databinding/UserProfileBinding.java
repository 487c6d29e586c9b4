/*
 * Binds the user profile screen to a UserProfileViewModel. The user held in the view model's
 * LiveData fills seven text views and edit texts, and the root layout receives window insets. The
 * constructor maps the view tree into 87 slots, passes the named views to the superclass and calls
 * invalidateAll. Dirty bit 0x4 comes from invalidateAll or setVariable, and bit 0x1 comes from a
 * LiveData change reported through onFieldChange. executeBindings takes and clears the bits,
 * registers the LiveData observer again, copies the user's strings into the views, and applies
 * insets only when 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Gender;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel;
import com.hbb20.CountryCodePicker;

public final class UserProfileBinding extends UserProfileEditBinding {
    /**
     * Gives slots 8 to 86 to views that have ids but no binding tags. Slots 0 to 7 hold the tagged
     * root layout and the seven text-bearing views.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * The root ConstraintLayout from slot 0, kept here because executeBindings applies window
     * insets to it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change in the user LiveData and bit 0x4 marks a full invalidation.
     */
    public long dirtyFlags;

    static {
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout2, 8);
        UserProfileBinding.viewIndexMap.put(R.id.closeButton, 9);
        UserProfileBinding.viewIndexMap.put(R.id.saveButton, 10);
        UserProfileBinding.viewIndexMap.put(R.id.titleTextView, 11);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout, 12);
        UserProfileBinding.viewIndexMap.put(R.id.scrollView, 13);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout4, 14);
        UserProfileBinding.viewIndexMap.put(R.id.personalDetailsTitleTextView, 15);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout3, 16);
        UserProfileBinding.viewIndexMap.put(R.id.profileImageView, 17);
        UserProfileBinding.viewIndexMap.put(R.id.imageView9, 18);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout2, 19);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout6, 20);
        UserProfileBinding.viewIndexMap.put(R.id.chatSettingsTitleTextView, 21);
        UserProfileBinding.viewIndexMap.put(R.id.helpButton, 22);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout5, 23);
        UserProfileBinding.viewIndexMap.put(R.id.textView13, 24);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout3, 25);
        UserProfileBinding.viewIndexMap.put(R.id.textView14, 26);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout4, 27);
        UserProfileBinding.viewIndexMap.put(R.id.textView15, 28);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout5, 29);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout7, 30);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout8, 31);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout9, 32);
        UserProfileBinding.viewIndexMap.put(R.id.textView16, 33);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout66, 34);
        UserProfileBinding.viewIndexMap.put(R.id.callSettingsTitleTextView, 35);
        UserProfileBinding.viewIndexMap.put(R.id.callHelpButton, 36);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout54, 37);
        UserProfileBinding.viewIndexMap.put(R.id.textView133, 38);
        UserProfileBinding.viewIndexMap.put(R.id.accountDetailsTitleTextView, 39);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout7, 40);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout8, 41);
        UserProfileBinding.viewIndexMap.put(R.id.textView20, 42);
        UserProfileBinding.viewIndexMap.put(R.id.frameLayout6, 43);
        UserProfileBinding.viewIndexMap.put(R.id.imageView4, 44);
        UserProfileBinding.viewIndexMap.put(R.id.ccp, 45);
        UserProfileBinding.viewIndexMap.put(R.id.phoneEditText, 46);
        UserProfileBinding.viewIndexMap.put(R.id.changePhoneButton, 47);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout599, 48);
        UserProfileBinding.viewIndexMap.put(R.id.subscriptionButton, 49);
        UserProfileBinding.viewIndexMap.put(R.id.textView812, 50);
        UserProfileBinding.viewIndexMap.put(R.id.imageView802, 51);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout9, 52);
        UserProfileBinding.viewIndexMap.put(R.id.logoutButton, 53);
        UserProfileBinding.viewIndexMap.put(R.id.textView21, 54);
        UserProfileBinding.viewIndexMap.put(R.id.imageView10, 55);
        UserProfileBinding.viewIndexMap.put(R.id.accountDetailsTitleTextView2, 56);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout299, 57);
        UserProfileBinding.viewIndexMap.put(R.id.blockUserButton, 58);
        UserProfileBinding.viewIndexMap.put(R.id.textView412, 59);
        UserProfileBinding.viewIndexMap.put(R.id.imageView302, 60);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout199, 61);
        UserProfileBinding.viewIndexMap.put(R.id.inviteButton, 62);
        UserProfileBinding.viewIndexMap.put(R.id.textView312, 63);
        UserProfileBinding.viewIndexMap.put(R.id.imageView202, 64);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout19, 65);
        UserProfileBinding.viewIndexMap.put(R.id.notificationSettingsButton, 66);
        UserProfileBinding.viewIndexMap.put(R.id.textView31, 67);
        UserProfileBinding.viewIndexMap.put(R.id.imageView20, 68);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout20, 69);
        UserProfileBinding.viewIndexMap.put(R.id.termsButton, 70);
        UserProfileBinding.viewIndexMap.put(R.id.textView32, 71);
        UserProfileBinding.viewIndexMap.put(R.id.imageView21, 72);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout70, 73);
        UserProfileBinding.viewIndexMap.put(R.id.privacyPolicyButton, 74);
        UserProfileBinding.viewIndexMap.put(R.id.textView72, 75);
        UserProfileBinding.viewIndexMap.put(R.id.imageView71, 76);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout21, 77);
        UserProfileBinding.viewIndexMap.put(R.id.supportButton, 78);
        UserProfileBinding.viewIndexMap.put(R.id.textView33, 79);
        UserProfileBinding.viewIndexMap.put(R.id.imageView22, 80);
        UserProfileBinding.viewIndexMap.put(R.id.deleteAccountTextView, 81);
        UserProfileBinding.viewIndexMap.put(R.id.constraintLayout72, 82);
        UserProfileBinding.viewIndexMap.put(R.id.deleteAccountButton, 83);
        UserProfileBinding.viewIndexMap.put(R.id.textView22, 84);
        UserProfileBinding.viewIndexMap.put(R.id.imageView11, 85);
        UserProfileBinding.viewIndexMap.put(R.id.versionTextView, 86);
    }

    public UserProfileBinding(View view) {
        // Slot count 87 covers indices 0 to 86, and 86 is the highest index in viewIndexMap.
        this(view, ViewDataBinding.mapBindings(null, view, 87, null, UserProfileBinding.viewIndexMap));

    }


    private UserProfileBinding(View view, Object[] bindings) {
        // Tagged slots 1 to 7 are the views that receive text. The other views come from slots
        // listed in viewIndexMap, for example slot 45 for the country code picker and slot 17 for
        // the profile image.
        super(null, view, (EditText) bindings[2], (TextView) bindings[4], (Button) bindings[58], (ImageButton) bindings[36], (TextView) bindings[7], (CountryCodePicker) bindings[45], (Button) bindings[47], (Button) bindings[9], (EditText) bindings[6], (Button) bindings[83], (TextView) bindings[5], (ImageButton) bindings[22], (Button) bindings[62], (TextView) bindings[3], (Button) bindings[53], (EditText) bindings[1], (Button) bindings[66], (EditText) bindings[46], (Button) bindings[74], (ImageView) bindings[17], (Button) bindings[10], (ScrollView) bindings[13], (Button) bindings[49], (Button) bindings[78], (Button) bindings[70], (TextView) bindings[86]);
        // The value -1 marks everything dirty during construction, and the invalidateAll call at
        // the end replaces it with 4.
        this.dirtyFlags = -1L;
        this.nameEditText.setTag(null);
        this.titleTextView.setTag(null);
        this.personalDetailsTitleTextView.setTag(null);
        this.phoneEditText.setTag(null);
        this.blockTextView.setTag(null);
        this.deleteTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aboutEditText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it again from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so one pass uses one view model even if setVariable runs at the
        // same time.
        final UserProfileViewModel viewModel = this.viewModel;
        // The mask 7 catches both bits. After invalidateAll the flags are 4, and 4 & 7 = 4, so the
        // text is set and insets are applied. After a user change the flags are 1, so only the
        // text is set.
        final long userFlags = 7L & dirtyFlags;
        String about = null;
        String genderName = null;
        String displayedCallLanguage = null;
        String culturalBackground = null;
        String displayedChatLanguage = null;
        String name = null;
        String displayedBirthDate = null;
        if (userFlags != 0L) {
            androidx.lifecycle.MutableLiveData userLiveData;
            if (viewModel != null) {
                userLiveData = viewModel.userSource.lifecycleStore;
            }
            else {
                userLiveData = null;
            }
            // Observes the LiveData under local field id 0, or drops the old observer when the
            // argument is null. This happens on every pass, so a new view model's LiveData
            // replaces the old one. LiveData observation needs a lifecycle owner set on the
            // binding.
            this.updateLiveDataRegistration(0, userLiveData);
            User user = null;
            if (userLiveData != null) {
                user = (User) userLiveData.getValue();
            }
            // With a null view model, LiveData or user, every string stays null and the views show
            // no text.
            if (user != null) {
                displayedCallLanguage = user.getDisplayedCallLanguage();
                culturalBackground = user.getCulturalBackground();
                displayedChatLanguage = user.getDisplayedChatLanguage();
                name = user.getName();
                displayedBirthDate = user.getDisplayedBirthDate();
                about = user.getAbout();
                final Gender gender = user.getGender();
                // A user without a gender leaves genderName null, so that view is cleared while
                // the others still get values.
                if (gender != null) {
                    genderName = gender.getDisplayName();
                }
            }
        }
        if (userFlags != 0L) {
            // TextViewBindingAdapter.setText skips the write when the contents are unchanged, so a
            // rebind that brings the same text does not reset what the user sees in an edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, about);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, displayedBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalDetailsTitleTextView, displayedCallLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, culturalBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockTextView, genderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteTextView, displayedChatLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutEditText, name);
        }
        // Insets are applied only after invalidateAll and not on each user change, because onFieldChange sets
        // only 0x1.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, false, false, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending 1 with 4 loses nothing, because 4 still passes the 7 mask and
            // the text is refreshed anyway.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local field 0, the user LiveData registered in executeBindings, is the only one
        // observed; other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // LiveData changes arrive with fieldId 0. Setting bit 0x1 and returning true makes the
        // library schedule a rebind that refreshes only the text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false. Accepting viewModel calls invalidateAll, which sets the
    // flags to 4, so the next pass registers the new LiveData and applies insets again.
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.viewModel = (com.teldalio.teldalio.viewmodels.main.UserProfileViewModel) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }

  /** Inflates fragment_user_profile and binds it. */
  public static UserProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // A null binding component means no custom component is supplied for this binding.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_user_profile, root, attachToRoot, null);
  }
}
