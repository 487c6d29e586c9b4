/*
 * Concrete binding for a login setup step that observes the view model's userExtraInfo LiveData
 * and writes its cultural background to the input field and the login button. The constructor and
 * setVariable both call invalidateAll, which marks bit 4; LiveData changes arrive through
 * onFieldChange and mark bit 1. executeBindings reads and clears these bits under the lock, then
 * updates the views outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

/**
 * Enables the login button only once the view model's extra info has a cultural background. The
 * same value, possibly null, goes to TextViewBindingAdapter.setText with the input field.
 */
public final class LoginSetupBinding3 extends LoginSetupBinding2  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.imageView6, 3);
        VIEW_IDS.put(R.id.textView, 4);
        VIEW_IDS.put(R.id.textView7, 5);
        VIEW_IDS.put(R.id.linearLayout2, 6);
        VIEW_IDS.put(R.id.skipButton, 7);
    }

    public LoginSetupBinding3(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, VIEW_IDS));
    }

    private LoginSetupBinding3(View view, Object[] bindings) {
        // Slot 2 is the login button, slot 1 the input field and slot 7 the skip button. Slots 3
        // to 6 are looked up but not kept.
        super(null, view, (GradientButton) bindings[2], (EditText) bindings[1], (Button) bindings[7]);
        this.loginButton.setTag(null);
        this.inputEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginSetupViewModel viewModel = this.viewModel;
        // Bits 1, 2 and 4 all trigger the extra info block. Example: a LiveData change leaves
        // dirty at 1, so 7 & 1 is 1 and the views update, while 1 & 4 is 0 and the margin call is
        // skipped.
        long extraInfoChanged = 7L & dirty;
        boolean loginButtonEnabled = false;
        String culturalBackground = null;
        if (extraInfoChanged != 0L) {
            MutableLiveData userExtraInfo = null;
            if (viewModel != null) {
                userExtraInfo = viewModel.userExtraInfo;
            }
            // Registers the LiveData at local field 0, so later value changes call onFieldChange
            // with that ID. Passing null when there is no view model drops the earlier
            // registration.
            updateLiveDataRegistration(0, userExtraInfo);
            UserExtraInfo value = null;
            if (userExtraInfo != null) {
                value = (UserExtraInfo) userExtraInfo.getValue();
            }
            if (value != null) {
                culturalBackground = value.getCulturalBackground();
            }
            if (culturalBackground != null) {
                loginButtonEnabled = true;
            }
        }
        if (extraInfoChanged != 0L) {
            this.loginButton.setEnabled(loginButtonEnabled);
            TextViewBindingAdapter.setText(this.inputEditText, culturalBackground);
        }
        if ((dirty & 4L) != 0L) {
            // Runs only after invalidateAll, not on a plain LiveData change, because only
            // invalidateAll sets bit 4.
            DataBindingsUtilsKt.applyImeMargins(this.loginButton, false, false, false, true, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserExtraInfo((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserExtraInfo(MutableLiveData liveData, int fieldId) {
        // Only field ID 0, the whole-value change, marks the binding dirty. Returning true lets
        // the binding library schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.viewModel = (com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
