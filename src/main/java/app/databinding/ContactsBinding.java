/*
 * Binds a contacts screen onto the SimpleInputBaseBinding fields and shows a LiveData value,
 * formatted into a string resource, in textView. setVariable stores the MutableLiveData and calls
 * invalidateAll. executeBindings then registers an observer on it as local field 0, so a later
 * value change comes back through onFieldChange, sets dirty bit 0x1 and leads to another
 * executeBindings. Bit 0x2 stands for a full invalidation, and either bit leads to the same text
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldalio.teldalio.R;

public final class ContactsBinding extends SimpleInputBaseBinding {

    /**
     * Slots 2 to 10 come from view ids. Slot 0 is the root, and slot 1, textView, has no id entry
     * here, so mapBindings fills it from its binding tag, which is why the constructor clears that
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout11, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.searchEditText, 4);
        sViewsWithIds.put(R.id.constraintLayout20, 5);
        sViewsWithIds.put(R.id.newContactButton, 6);
        sViewsWithIds.put(R.id.imageView12, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.headerConstraintLayout, 9);
        sViewsWithIds.put(R.id.contactsTextView, 10);
    }

    public ContactsBinding(View rootView) {
        // The 11 is the slot count: the root, the tagged textView and the nine id-mapped views.
        this(rootView, mapBindings(null, rootView, 11, null, sViewsWithIds));
    }

    private ContactsBinding(View rootView, Object[] objects) {
        // The binding component is passed as null, and objects[6] and objects[4] supply the
        // new-contact button and the search field.
        super(null, rootView, (TextView) objects[1], (Button) objects[6], (EditText) objects[4]);

        ConstraintLayout constraintLayout11 = (ConstraintLayout) objects[2];
        ConstraintLayout constraintLayout20 = (ConstraintLayout) objects[5];
        TextView contactsTextView = (TextView) objects[10];
        ConstraintLayout headerConstraintLayout = (ConstraintLayout) objects[9];
        ImageView imageView12 = (ImageView) objects[7];
        ImageView imageView7 = (ImageView) objects[3];
        TextView textView8 = (TextView) objects[8];

        ((ConstraintLayout) objects[0]).setTag(null);
        // Clears the binding tag once mapBindings has read it, leaving the view's ordinary tag
        // unset.
        this.textView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than OR-ing into them, so a pending 0x1 is
            // dropped; executeBindings still redraws the text because its 0x3 mask includes 0x2.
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
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the only one registered, in executeBindings, so every other id
                // falls through to false.
                return onChangeTextValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTextValue(androidx.lifecycle.MutableLiveData textValue, int fieldId) {
        // Only fieldId 0 marks the text dirty, and returning true tells ViewDataBinding that a
        // rebind is needed.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData textValue = this.textValue;
        Object textValueValue = null;
        String formattedText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Registering before reading means the observer follows whatever LiveData is current,
            // so after setVariable swaps the object, the next pass moves the observer to the new
            // one.
            updateLiveDataRegistration(0, textValue);
            // With no LiveData set, the text is still updated, with null passed to String.format
            // as the argument.
            if (textValue != null) {
                textValueValue = textValue.getValue();
            }
            // read @string/string_placeholder and fill in the current value
            formattedText = String.format(this.textView.getResources().getString(R.string.string_placeholder), textValueValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 test as the computation above, so the text is written only in
            // passes where it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, formattedText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than BR.textValue returns false and leaves the flags untouched.
    if (com.teldalio.teldalio.BR.textValue == variableId) {
      this.textValue = (androidx.lifecycle.MutableLiveData) variable;
    } else {
      return false;
    }
    invalidateAll();
    return true;
  }
}
