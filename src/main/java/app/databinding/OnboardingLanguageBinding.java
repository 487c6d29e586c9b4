/*
 * Binds the onboarding language layout through the CallLanguageDialogBinding base. A ten-entry id
 * table plus tagged views fill a thirteen-slot array, and the constructor passes the close,
 * continue, language and skip buttons and the language label up to the base. A lock-guarded dirty
 * word uses bit 1 for a LiveData change reported to onFieldChange and bit 4 for invalidateAll.
 * executeBindings takes and clears the word, sets the label's text and color when either bit is
 * present, and applies margin and inset helpers only for bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;

public final class OnboardingLanguageBinding extends CallLanguageDialogBinding {

    /**
     * Slots 0 to 2 are absent because those views are found by their binding tags, which the
     * constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root layout from slot 0, kept here because the base class has no field for it and
     * executeBindings needs it for insets.
     */
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout10, 3);
        sViewsWithIds.put(R.id.titleTextView2, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.imageView6, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
        sViewsWithIds.put(R.id.languageButton, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
        sViewsWithIds.put(R.id.skipButton, 12);
    }

    public OnboardingLanguageBinding(View viewRoot) {
        this(viewRoot, mapBindings(null, viewRoot, 13, null, sViewsWithIds));
    }

    private OnboardingLanguageBinding(View viewRoot, Object[] bindings) {
        // Slot 2 is the continue GradientButton and slot 1 the language label. The close, language
        // and skip buttons come from slots 5, 10 and 12 of the table.
        super(null, viewRoot, (ImageButton) bindings[5], (GradientButton) bindings[2], (Button) bindings[10],
                (TextView) bindings[1], (Button) bindings[12]);
        // invalidateAll replaces this at once and leaves only bit 4 set.
        mDirtyFlags = -1L;
        continueButton.setTag(null);
        languageTextView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Flags are set from onFieldChange and invalidateAll, so they are read under the same lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit. executeBindings tests it both for the label and for
            // the insets.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observableObject, int residualIndex) {
        boolean changed = false;
        // Only field id 0, a MutableLiveData, is tracked. Any other id returns false, so no rebind
        // is requested.
        switch (fieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MutableLiveData) observableObject;
                // Only residualIndex 0 sets bit 1 and returns true. Returning true is what makes
                // the base class schedule a rebind.
                if (residualIndex == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    changed = true;
                }
                break;
            default:
                break;
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String inCallLanguageJavaLangString = null;
        int inCallLanguage;
        int inCallLanguageLanguageTextViewAndroidColorSecondaryText;

        // Mask 7 covers bits 1, 2 and 4, so any pending change enters this branch.
        long observableObjectLandroidxLifecycleLiveDataMask = dirtyFlags & 7L;
        if (observableObjectLandroidxLifecycleLiveDataMask != 0) {
            // Passing null releases whatever LiveData slot 0 held.
            updateLiveDataRegistration(0, null);
            if (observableObjectLandroidxLifecycleLiveDataMask != 0) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            inCallLanguageLanguageTextViewAndroidColorSecondaryText =
                    getColorFromResource(languageTextView, R.color.secondary_text);
            // This is always 1 inside the branch, so the text below is set whenever the mask is
            // non-zero. Outside the branch the text stays null.
            inCallLanguage = 1;
        } else {
            inCallLanguageLanguageTextViewAndroidColorSecondaryText = 0;
            inCallLanguage = 0;
        }

        long inCallLanguageLanguageTextViewAndroidStringOnboardingLanguageSelectLanguageTextViewAndroidStringOnboardingLanguageInCall =
                7L & dirtyFlags;
        // Example: after invalidateAll, dirtyFlags = 4 and 4 & 7 = 4, so text, color and insets
        // all run. After onFieldChange sets bit 1, 1 & 7 = 1 reapplies text and color but skips insets.
        if (inCallLanguageLanguageTextViewAndroidStringOnboardingLanguageSelectLanguageTextViewAndroidStringOnboardingLanguageInCall != 0
                && inCallLanguage != 0) {
            inCallLanguageJavaLangString =
                    languageTextView.getResources().getString(R.string.onboarding_language_select);
        }
        // Bit 4 comes only from invalidateAll, so the margin and inset helpers run at construction
        // and on a full refresh, not on each LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {
            DataBindingsUtilsKt.applyImeMargins(continueButton, false, false, false, true, 0);
            DataBindingsUtilsKt.applySystemWindows(mboundView0, false, false, false, true);
        }
        if (inCallLanguageLanguageTextViewAndroidStringOnboardingLanguageSelectLanguageTextViewAndroidStringOnboardingLanguageInCall != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(languageTextView, inCallLanguageJavaLangString);

            // The color is 0 only in the else branch above, which never reaches this block, so the
            // color applied here is always the resolved secondary_text.
            this.languageTextView.setTextColor(inCallLanguageLanguageTextViewAndroidColorSecondaryText);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is reported as not handled.
    return false;
  }
}
