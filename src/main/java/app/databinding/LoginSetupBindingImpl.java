/*
 * Binds the login setup screen to a LoginSetupViewModel by observing its userExtraInfo LiveData.
 * From the chosen gender's display name it sets the title text and colour and whether the next
 * button is enabled. setVariable stores the view model and calls invalidateAll, and the LiveData
 * observer marks bit 0x1 through onFieldChange. Each scheduled executeBindings reads the flags
 * once under the lock and redraws the parts they cover. Full invalidations also reapply IME
 * margins to the next button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.Gender;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public final class LoginSetupBindingImpl extends LoginSetupBaseBinding3 {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        // Slots 1 and 2 are not listed here. mapBindings fills them from the tags on the views
        // that carry binding expressions, and the constructor clears those tags afterwards.
        viewIds.put(R.id.imageView6, 3);
        viewIds.put(R.id.textView, 4);
        viewIds.put(R.id.textView7, 5);
        viewIds.put(R.id.constraintLayout, 6);
        viewIds.put(R.id.genderButton, 7);
        viewIds.put(R.id.imageView2, 8);
        viewIds.put(R.id.skipButton, 9);
    }

    public long mDirtyFlags = -1;

    public LoginSetupBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }
    private LoginSetupBindingImpl(View root, Object[] bindings) {
        super(root, (Button)bindings[7]
                , (Button)bindings[9]
                , (TextView)bindings[1]
                , (GradientButton) bindings[2]
                , null
                );

        this.nextButton.setTag(null);
        this.titleTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // region overrides
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works on one view model even if setVariable
        // swaps it meanwhile.
        LoginSetupViewModel viewModel = this.viewModel;
        String titleTextViewText = null;
        boolean viewModelUserExtraInfoGenderDisplayNameIsNull = false;
        String viewModelUserExtraInfoGenderDisplayName = null;
        int titleTextViewTextColor = 0;
        boolean nextButtonEnabled = false;

        // 0x7 covers bits 0x1, 0x2 and 0x4, so a LiveData change (0x1) or a full invalidation
        // (0x4) reruns the whole read chain.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData viewModelUserExtraInfo = null;
            UserExtraInfo viewModelUserExtraInfoGetValue = null;
            Gender viewModelUserExtraInfoGender = null;

            if (viewModel != null) {
                // read viewModel.userExtraInfo
                viewModelUserExtraInfo = viewModel.userExtraInfo;
            }
            // Registering local field 0 moves the observer to the current LiveData, or drops it
            // when the view model is null. The observer only receives updates once a lifecycle
            // owner has been set on the binding.
            updateLiveDataRegistration(0, viewModelUserExtraInfo);

            if (viewModelUserExtraInfo != null) {
                // read viewModel.userExtraInfo.getValue()
                viewModelUserExtraInfoGetValue = (UserExtraInfo) viewModelUserExtraInfo.getValue();
            }

            if (viewModelUserExtraInfoGetValue != null) {
                // read viewModel.userExtraInfo.getValue().getGender()
                viewModelUserExtraInfoGender = viewModelUserExtraInfoGetValue.getGender();
            }

            if (viewModelUserExtraInfoGender != null) {
                // read viewModel.userExtraInfo.getValue().getGender().getDisplayName()
                viewModelUserExtraInfoGenderDisplayName = viewModelUserExtraInfoGender.getDisplayName();
            }

            // Suppose the view model is set but its LiveData holds null: every read above is
            // skipped and the name stays null. The next button is then disabled, and the title
            // shows R.string.select_your_gender in R.color.secondary_text. Once a Gender with a
            // non-null display name arrives, the title shows that name in R.color.main_text and
            // the button is enabled.
            viewModelUserExtraInfoGenderDisplayNameIsNull = viewModelUserExtraInfoGenderDisplayName == null;
            nextButtonEnabled = viewModelUserExtraInfoGenderDisplayName != null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelUserExtraInfoGenderDisplayNameIsNull) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }

            // no gender chosen yet: the title shows a hint colour
            titleTextViewTextColor = ViewDataBinding.getColorFromResource(this.titleTextView,
                    viewModelUserExtraInfoGenderDisplayNameIsNull ? R.color.secondary_text : R.color.main_text);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            titleTextViewText = viewModelUserExtraInfoGenderDisplayNameIsNull
                    ? this.titleTextView.getResources().getString(R.string.select_your_gender)
                    : viewModelUserExtraInfoGenderDisplayName;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(nextButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewText);
            this.titleTextView.setTextColor(titleTextViewTextColor);
        }
        // Only a full invalidation sets 0x4, so a LiveData change updates the text but leaves the
        // margins alone. The final 0 is passed unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            DataBindingsUtilsKt.applyImeMargins(this.nextButton, false
                    , false, false, true, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the userExtraInfo LiveData, is registered, so any other id returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserExtraInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserExtraInfo(androidx.lifecycle.MutableLiveData viewModelUserExtraInfo, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }
    // endregion

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false and leaves the current view model in place.
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.viewModel = (com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
