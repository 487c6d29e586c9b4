/*
 * Concrete binding for a contact row. The public constructor has mapBindings collect the root and
 * five id-mapped views into a six-slot array, and the private constructor casts slots 1 to 5 and
 * hands them to the base. setVariable stores a contact and then calls invalidateAll, and
 * executeBindings resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class ContactItemBinding extends ContactItemBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns, with slot 0 left for
     * the root; for example, R.id.unblockButton lands in objects[4] and is cast to Button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerConstraintLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.nameTextView, 3);
        sViewsWithIds.put(R.id.unblockButton, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    public ContactItemBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private ContactItemBinding(View rootView, Object[] objects) {
        // A view of an unexpected type in any slot throws ClassCastException here, before any tag
        // is cleared.
        super(rootView, (Button) objects[4], (FrameLayout) objects[5], (ImageView) objects[2],
                (TextView) objects[3], (ConstraintLayout) objects[1], null);

        ((ConstraintLayout) objects[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find the binding again from the view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this class sets, so hasPendingBindings turns true after
            // invalidateAll and false again once executeBindings runs.
            mDirtyFlags = 2L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.contact is accepted: any other id returns false without invalidating, and a value of
    // another type fails the cast with ClassCastException.
    if (com.teldalio.teldalio.BR.contact == variableId) {
      this.mContact = (com.teldalio.teldalio.models.Contact) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
