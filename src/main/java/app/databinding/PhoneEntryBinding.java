/*
 * Binds the phone number entry layout. It passes the picker, continue button, number field and
 * terms text to PhoneEntryBaseBinding and keeps the root layout itself. Its only work follows each
 * invalidation: executeBindings applies applyImeMargins to the continue button and
 * applySystemWindows to the root, gated by bit 0x2 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.hbb20.CountryCodePicker;

public final class PhoneEntryBinding extends PhoneEntryBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slots 2 to 8 are looked up by id; slot 0 (the root) and slot 1 (the continue button) come
    // from binding tags.
    viewIds.put(R.id.imageView3, 2);
    viewIds.put(R.id.textView, 3);
    viewIds.put(R.id.linearLayout3, 4);
    viewIds.put(R.id.imageView4, 5);
    viewIds.put(R.id.ccp, 6);
    viewIds.put(R.id.phoneEditText, 7);
    viewIds.put(R.id.termsTextView, 8);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public PhoneEntryBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private PhoneEntryBinding(View root, Object[] bindings) {
    super(null, root, (CountryCodePicker) bindings[6], (GradientButton) bindings[1],
        (EditText) bindings[7], (TextView) bindings[8]);
    final ImageView imageView3 = (ImageView) bindings[2];
    final ImageView imageView4 = (ImageView) bindings[5];
    final LinearLayout linearLayout3 = (LinearLayout) bindings[4];
    final TextView textView = (TextView) bindings[3];
    this.continueButton.setTag(null);
    // Assigned after super because the base class has no field for the root layout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object boundField, int fieldId) {
    switch (variableId) {
    case 0 : {
        return false;
    }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: invalidateAll stores 2, so 2 & 0x2 is nonzero and both helpers run once. They run
    // again only after another invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      DataBindingsUtilsKt.applyImeMargins(this.continueButton, false, false, false, true, 0);
      DataBindingsUtilsKt.applySystemWindows(this.rootLayout, false, true, false, true);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id returns false and nothing is marked dirty.
    return false;
  }
}
