/*
 * Binds a personal details layout to a name string. setVariable stores the name, invalidateAll
 * marks bit 0x2 and requests a rebind, and executeBindings writes the name into nameEditText. The
 * image view, name field and new contact button go to GroupHeaderBinding, which holds the name
 * field and the name value used here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class PersonalDetailsBinding extends GroupHeaderBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slots 2 to 9 are found by id; slots 0 and 1, the root and the name field, come from binding
    // tags.
    viewIds.put(R.id.personalDetailsTitleTextView, 2);
    viewIds.put(R.id.constraintLayout3, 3);
    viewIds.put(R.id.frameLayout12, 4);
    viewIds.put(R.id.groupImageView, 5);
    viewIds.put(R.id.imageView9, 6);
    viewIds.put(R.id.newContactButton, 7);
    viewIds.put(R.id.imageView12, 8);
    viewIds.put(R.id.textView8, 9);
  }

  public long dirtyFlags = -1;

  public PersonalDetailsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
  }

  // The mapped views have to be known before the base constructor runs.
  private PersonalDetailsBinding(View root, Object[] bindings) {
    // Slot 1 becomes nameEditText, the view that executeBindings writes to.
    super(null, root, (ImageView) bindings[5], (EditText) bindings[1], (Button) bindings[7]);
    final ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
    final FrameLayout frameLayout12 = (FrameLayout) bindings[4];
    final ImageView imageView12 = (ImageView) bindings[8];
    final ImageView imageView9 = (ImageView) bindings[6];
    final TextView personalDetailsTitleTextView0 = (TextView) bindings[2];
    final TextView textView8 = (TextView) bindings[9];
    final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
    constraintLayout0.setTag(null);
    nameEditText.setTag(null);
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
    // The value is read into a local after the flags are cleared, so one pass writes a single
    // value even if setVariable runs again meanwhile.
    String name = this.name;
    // 0x3 covers bits 1 and 2. invalidateAll stores 2, and 2 & 0x3 is 2, so the text is written
    // after every invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
      // The adapter skips the write when the field already shows the same text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, name);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (com.teldalio.teldalio.BR.name == variableId) {
      this.name = (java.lang.String) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
