/*
 * Concrete binding for the contact row: mapBindings collects the six widgets by id into slots 1 to
 * 6, and the constructor passes them to ContactItemBinding3. setVariable stores a Contact and
 * schedules a rebind. executeBindings only clears mDirtyFlags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;

public final class ContactItemBindingImpl2 extends ContactItemBinding3 {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.button, 1);
        viewIds.put(R.id.callButton, 2);
        viewIds.put(R.id.containerConstraintLayout, 3);
        viewIds.put(R.id.imageView, 4);
        viewIds.put(R.id.nameTextView, 5);
        viewIds.put(R.id.separator, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public ContactItemBindingImpl2(View root) {
        // Seven slots: slot 0 for the root ConstraintLayout and slots 1 to 6 from viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
    }
    private ContactItemBindingImpl2(View root, Object[] bindings) {
        super(null, root, (Button)bindings[1]
                , (ImageButton)bindings[2]
                , (ConstraintLayout)bindings[3]
                , (ImageView)bindings[4]
                , (TextView)bindings[5]
                , (FrameLayout)bindings[6]
                );

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // region overrides
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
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
                // After construction this is the only value ever written besides 0; any nonzero
                // value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false without calling invalidateAll, which tells the caller that the
    // variable does not belong to this binding.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.contact = (com.teldalio.teldalio.models.Contact) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
