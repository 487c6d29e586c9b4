/*
 * Concrete binding that shows the name from a view model's userExtraInfo LiveData in an EditText.
 * setVariable stores the view model and invalidates. executeBindings then observes that LiveData
 * as local field 0 and writes its current name into the field. When the LiveData changes,
 * onFieldChange marks the binding dirty, so the next pass rewrites the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

public final class LoginSetupBindingImpl2 extends LoginSetupInputBinding {

    /**
     * Slot 1 is absent because inputEditText is found by its binding tag; slot 6 goes to
     * continueButton.
     */
    public static final SparseIntArray viewIdIndices;
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.imageView6, 2);
        viewIdIndices.put(R.id.textView, 3);
        viewIdIndices.put(R.id.textView7, 4);
        viewIdIndices.put(R.id.linearLayout2, 5);
        viewIdIndices.put(R.id.continueButton, 6);
    }

    public LoginSetupBindingImpl2(View view) {
        this(view, mapBindings(null, view, 7, null, viewIdIndices));
    }

    private LoginSetupBindingImpl2(View view, Object[] bindings) {
        super(null, view, (GradientButton) bindings[6], (EditText) bindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputEditText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginSetupViewModel viewModel2 = this.viewModel;
        String name = null;
        // Mask 7 covers bits 1, 2 and 4; invalidateAll sets 4 and onFieldChange sets 1.
        long j = dirtyFlags & 7L;
        if (j != 0) {
            MutableLiveData userExtraInfo2 = null;
            if (viewModel2 != null) {
                userExtraInfo2 = viewModel2.userExtraInfo;
            }
            // Re-registering on every pass moves the observer to the current view model's
            // LiveData, and drops it when that LiveData is null.
            updateLiveDataRegistration(0, userExtraInfo2);
            UserExtraInfo userExtraInfo3 = null;
            if (userExtraInfo2 != null) {
                userExtraInfo3 = (UserExtraInfo) userExtraInfo2.getValue();
            }
            if (userExtraInfo3 != null) {
                name = userExtraInfo3.getName();
            }
        }
        if (j != 0) {
            // With no view model, no LiveData value or no user info, name stays null, and null is
            // what the EditText receives.
            TextViewBindingAdapter.setText(this.inputEditText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the userExtraInfo LiveData, is registered, so any other id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData userExtraInfo = (MutableLiveData) object;
        // LiveData notifications arrive with fieldId 0, and returning true lets ViewDataBinding
        // schedule a rebind. Example: a new value sets bit 1, so 1 & 7 in executeBindings is
        // nonzero and the text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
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
