/*
 * Binds the login chat-language screen. mDirtyFlags is the state shared by every method:
 * onFieldChange sets bit 0x1 when the observed LiveData changes, and invalidateAll sets bit 0x4
 * (it runs from the constructor and from each setVariable). executeBindings takes the flags and
 * clears them under the lock, then reads viewModel.userExtraInfo's current value. From that value
 * it updates the title and continue button, and on 0x4 it applies the IME margins once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel;
import com.teldalio.teldalio.views.GradientButton;

/**
 * Title text, title color and the continue button's enabled state all follow whether
 * viewModel.userExtraInfo holds a displayed chat language.
 */
public final class FragmentLoginChatLanguageBinding extends LanguageSetupBaseBinding {
  /**
   * Maps view ids that carry no binding expression to slots of the bindings array; the base
   * constructor gets slot 7 (languageButton) and slot 9 (skipButton).
   */
  public static final SparseIntArray mViewsWithIds;

  /**
   * executeBindings tests this against mask 7 for the language-driven views and against 0x4 alone
   * for the margin setup.
   */
  public long mDirtyFlags;

  public FragmentLoginChatLanguageBinding(View root) {
    // There are 10 slots: 0 is the root layout, 1 and 2 are cast to TextView and GradientButton,
    // and 3 to 9 are filled through mViewsWithIds.
    this(null, root, ViewDataBinding.mapBindings(null, root, 10, null, FragmentLoginChatLanguageBinding.mViewsWithIds));
  }

  private FragmentLoginChatLanguageBinding(Object bindingComponent, View root, Object[] bindings) {
    super(root, (Button) bindings[7], (Button) bindings[9], (TextView) bindings[1], (GradientButton) bindings[2], bindingComponent);
    // The -1 does not last, since invalidateAll at the end of the constructor assigns 0x4.
    this.mDirtyFlags = -1;
    this.continueButton.setTag(null);
    this.titleTextView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first pass with 0x4; 4 & 7 is non-zero, so both the title/button branch and
    // the margin branch run.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are swapped out under the lock, so a change signalled during the pass marks a new
    // pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    LoginSetupViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData viewModelUserExtraInfo = null;
    UserExtraInfo viewModelUserExtraInfoValue = null;
    String stringValueOfViewModelUserExtraInfo = null;
    boolean viewModelUserExtraInfoValueGetDisplayedChatLanguageNull = false;
    int titleTextViewGetResourcesGetColorTitleTextViewAndroidRColorSecondaryTextTitleTextViewAndroidRColorMainText = 0;
    boolean viewModelUserExtraInfoValueGetDisplayedChatLanguageNull1 = false;
    java.lang.String viewModelUserExtraInfoValueGetDisplayedChatLanguage = null;

    // Mask 7 matches 0x1, 0x2 and 0x4, so both a LiveData change and a full invalidate recompute
    // the title and button.
    if ((dirtyFlags & 7) != 0) {
      // read viewModel.userExtraInfo
        if (viewModel != null) {
          // read viewModel.userExtraInfo
          viewModelUserExtraInfo = viewModel.userExtraInfo;
        }
        // updateLiveDataRegistration is called on every pass through this branch, with null when viewModel is null.
        this.updateLiveDataRegistration(0, viewModelUserExtraInfo);


        // read viewModel.userExtraInfo.getValue()
        if (viewModelUserExtraInfo != null) {
          // read viewModel.userExtraInfo.getValue()
          viewModelUserExtraInfoValue = (UserExtraInfo) viewModelUserExtraInfo.getValue();
        }


        // read viewModel.userExtraInfo.getValue().getDisplayedChatLanguage()
        if (viewModelUserExtraInfoValue != null) {
          // read viewModel.userExtraInfo.getValue().getDisplayedChatLanguage()
          viewModelUserExtraInfoValueGetDisplayedChatLanguage = viewModelUserExtraInfoValue.getDisplayedChatLanguage();
        }


        // A null viewModel, LiveData or value all leave the language null, which gives the prompt
        // text, the secondary color and a disabled continue button.
        viewModelUserExtraInfoValueGetDisplayedChatLanguageNull = (viewModelUserExtraInfoValueGetDisplayedChatLanguage) == (null);
        viewModelUserExtraInfoValueGetDisplayedChatLanguageNull1 = (viewModelUserExtraInfoValueGetDisplayedChatLanguage) != (null);
      if((dirtyFlags & 7) != 0) {
        if(viewModelUserExtraInfoValueGetDisplayedChatLanguageNull) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else  {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }

        // read viewModel.userExtraInfo.getValue().getDisplayedChatLanguage() == null ? R.color.secondary_text : R.color.main_text
        titleTextViewGetResourcesGetColorTitleTextViewAndroidRColorSecondaryTextTitleTextViewAndroidRColorMainText = getColorFromResource(this.titleTextView, viewModelUserExtraInfoValueGetDisplayedChatLanguageNull ? R.color.secondary_text : R.color.main_text);
    }

    java.lang.String tempStringValueOfViewModelUserExtraInfo = null;

    // A null language shows the onboarding prompt string from resources; otherwise the title is
    // the language string itself.
    if ((dirtyFlags & 7) != 0) {
    // read viewModel.userExtraInfo.getValue().getDisplayedChatLanguage() == null ? R.string.onboarding_language_select : viewModel.userExtraInfo.getValue().getDisplayedChatLanguage()
    stringValueOfViewModelUserExtraInfo = (viewModelUserExtraInfoValueGetDisplayedChatLanguageNull) ? (this.titleTextView.getResources().getString(R.string.onboarding_language_select)) : (viewModelUserExtraInfoValueGetDisplayedChatLanguage);
    tempStringValueOfViewModelUserExtraInfo = stringValueOfViewModelUserExtraInfo;
    }

    if ((dirtyFlags & 7) != 0) {
        this.continueButton.setEnabled(viewModelUserExtraInfoValueGetDisplayedChatLanguageNull1);

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, tempStringValueOfViewModelUserExtraInfo);

        this.titleTextView.setTextColor(titleTextViewGetResourcesGetColorTitleTextViewAndroidRColorSecondaryTextTitleTextViewAndroidRColorMainText);
    }
    // Only invalidateAll sets 0x4, so margins are reapplied at construction and on each
    // setVariable, never on a LiveData change.
    if((dirtyFlags & 0x4L) != 0) {
        DataBindingsUtilsKt.applyImeMargins(this.continueButton, false, false, false, true, 0);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object viewModel, int localFieldId) {
    // Field 0 is the slot that executeBindings registers through updateLiveDataRegistration(0, …);
    // any other id is not tracked here.
    if (fieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData changedLiveData = (androidx.lifecycle.MutableLiveData) viewModel;
    if (localFieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Sets 0x1, which reruns the mask-7 branch but not the margin branch.
      this.mDirtyFlags = (this.mDirtyFlags) | (0x1L);
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 drops any pending 0x1, which is harmless because mask 7 also matches 0x4.
      this.mDirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  static {
    mViewsWithIds = new SparseIntArray();
    mViewsWithIds.put(R.id.imageView6, 3);
    mViewsWithIds.put(R.id.textView, 4);
    mViewsWithIds.put(R.id.textView7, 5);
    mViewsWithIds.put(R.id.constraintLayout, 6);
    mViewsWithIds.put(R.id.languageButton, 7);
    mViewsWithIds.put(R.id.imageView2, 8);
    mViewsWithIds.put(R.id.skipButton, 9);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the viewModel variable is accepted. The full invalidate that follows moves the LiveData
    // registration to the new model's userExtraInfo.
    if (com.teldalio.teldalio.BR.viewModel == variableId) {
      this.viewModel = (com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
