/*
 * Binds the login setup screen to a LoginSetupViewModel. The title shows the birth date from
 * userExtraInfo or a prompt, its color switches between two resources, and the continue button is
 * enabled only once a date exists. setVariable stores the view model and calls invalidateAll,
 * which sets bit 0x4. executeBindings then observes viewModel.userExtraInfo as local field 0, so
 * each later change to that LiveData sets bit 0x1 through onFieldChange and reruns the title and
 * button updates. IME margins on the continue button are applied only in passes that carry bit
 * 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public final class LoginSetupBinding extends LoginSetupBaseBinding {

    /**
     * Slots 3 to 9 are id-mapped. Slots 1 and 2 hold the tagged title text and continue button,
     * and slot 0 holds the root, for ten slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView6, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.languageButton, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.skipButton, 9);
    }

    public LoginSetupBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 10, null, sViewsWithIds));
    }

    private LoginSetupBinding(View rootView, Object[] objects) {
        // objects[7] and objects[9] are the language and skip buttons, and objects[1] and
        // objects[2] are the bound title and continue views.
        super(rootView, (Button) objects[7], (Button) objects[9], (TextView) objects[1],
                (GradientButton) objects[2], null);

        ConstraintLayout constraintLayout = (ConstraintLayout) objects[6];
        ImageView imageView2 = (ImageView) objects[8];
        ImageView imageView6 = (ImageView) objects[3];
        TextView textView = (TextView) objects[4];
        TextView textView7 = (TextView) objects[5];

        // The two bound views lose their binding tags once mapBindings has read them.
        this.titleTextView.setTag(null);
        this.continueButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 replaces any pending 0x1, and the 0x7 mask in executeBindings still
            // recomputes the title and button.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the userExtraInfo LiveData registered in executeBindings, and
                // no other slot is used.
                return onChangeViewModelUserExtraInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserExtraInfo(androidx.lifecycle.MutableLiveData viewModelUserExtraInfo, int fieldId) {
        // Only fieldId 0 marks the data dirty; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works from one reference.
        LoginSetupViewModel viewModel = mViewModel;
        String birthDateText = null;
        boolean displayedBirthDateIsNull = false;
        String displayedBirthDate;
        int birthDateTextColor;
        boolean hasDisplayedBirthDate;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData viewModelUserExtraInfo = null;
            // With no view model, the LiveData stays null, the registration below holds no
            // observer, and the title falls back to the prompt with the button disabled.
            if (viewModel != null) {
                // read viewModel.userExtraInfo
                viewModelUserExtraInfo = viewModel.userExtraInfo;
            }
            updateLiveDataRegistration(0, viewModelUserExtraInfo);

            UserExtraInfo viewModelUserExtraInfoGetValue = null;
            if (viewModelUserExtraInfo != null) {
                // read viewModel.userExtraInfo.getValue()
                viewModelUserExtraInfoGetValue = (UserExtraInfo) viewModelUserExtraInfo.getValue();
            }

            displayedBirthDate = null;
            if (viewModelUserExtraInfoGetValue != null) {
                // read viewModel.userExtraInfo.getValue().displayedBirthDate
                displayedBirthDate = viewModelUserExtraInfoGetValue.getDisplayedBirthDate();
            }
            // Both booleans come from one read: null gives isNull true and hasDisplayedBirthDate
            // false, and any non-null string gives the opposite.
            displayedBirthDateIsNull = displayedBirthDate == null;
            hasDisplayedBirthDate = displayedBirthDate != null;
            // marks which branch of the null check the bindings below take
            dirtyFlags |= displayedBirthDateIsNull ? (0x10L | 0x40L) : (0x8L | 0x20L);
            // getColorFromResource resolves the color int through the title view, picking
            // secondary_text while no date is shown and main_text once one exists.
            birthDateTextColor = getColorFromResource(this.titleTextView,
                    displayedBirthDateIsNull ? R.color.secondary_text : R.color.main_text);
        } else {
            // These defaults are never written to views, because every later write sits under the
            // same 0x7 test; they only give the locals the definite value Java requires.
            displayedBirthDate = null;
            birthDateTextColor = 0;
            hasDisplayedBirthDate = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Trace: with displayedBirthDate null, the title becomes the select_your_birthdate
            // string in secondary_text and the button is disabled; with a value s, the title shows
            // s in main_text and the button is enabled.
            birthDateText = displayedBirthDateIsNull
                    ? this.titleTextView.getResources().getString(R.string.select_your_birthdate)
                    : displayedBirthDate;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, birthDateText);
            this.titleTextView.setTextColor(birthDateTextColor);
            this.continueButton.setEnabled(hasDisplayedBirthDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 0x4 comes only from invalidateAll, so margins are applied on the first pass and
            // after setVariable, not when userExtraInfo changes.
            DataBindingsUtilsKt.applyImeMargins(this.continueButton, false, false, false, true, 0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than BR.viewModel returns false without invalidating, and a value that is not a
    // LoginSetupViewModel throws ClassCastException.
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.mViewModel = (com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
