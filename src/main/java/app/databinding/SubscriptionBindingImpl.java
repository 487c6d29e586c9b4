/*
 * Concrete binding for the subscription screen: mapBindings walks the view tree into 29 slots, and
 * eight of them go to ScrollFormBaseBinding. The root's tag is cleared, and this binding is stored
 * on the root. It accepts no variables, and executeBindings only clears the pending flags, so
 * nothing on screen changes during a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.views.GradientButton;

public final class SubscriptionBindingImpl extends ScrollFormBaseBinding {

    /**
     * Only slots 1, 2, 3, 4, 6, 26, 27 and 28 reach the base class. The views in the other listed
     * slots are found but kept in no field.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.closeButton, 1);
        viewIds.put(R.id.scrollView, 2);
        viewIds.put(R.id.titleTextView, 3);
        viewIds.put(R.id.descriptionTextView, 4);
        viewIds.put(R.id.constraintLayout27, 5);
        viewIds.put(R.id.priceTextView, 6);
        viewIds.put(R.id.textView47, 7);
        viewIds.put(R.id.imageView18, 8);
        viewIds.put(R.id.textView48, 9);
        viewIds.put(R.id.linearLayout12, 10);
        viewIds.put(R.id.imageView19, 11);
        viewIds.put(R.id.textView49, 12);
        viewIds.put(R.id.textView50, 13);
        viewIds.put(R.id.imageView219, 14);
        viewIds.put(R.id.textView249, 15);
        viewIds.put(R.id.textView250, 16);
        viewIds.put(R.id.imageView319, 17);
        viewIds.put(R.id.textView349, 18);
        viewIds.put(R.id.textView350, 19);
        viewIds.put(R.id.imageView419, 20);
        viewIds.put(R.id.textView449, 21);
        viewIds.put(R.id.textView450, 22);
        viewIds.put(R.id.imageView519, 23);
        viewIds.put(R.id.textView549, 24);
        viewIds.put(R.id.textView550, 25);
        viewIds.put(R.id.subscribeButton, 26);
        viewIds.put(R.id.termsTextView, 27);
        viewIds.put(R.id.restorePurchaseTextView, 28);
    }

    public long mDirtyFlags = -1;

    public SubscriptionBindingImpl(View root) {
        // 29 slots: slot 0 for the root ConstraintLayout and slots 1 to 28 for the ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 29, null, viewIds));
    }
    private SubscriptionBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageButton)bindings[1]
                , (TextView)bindings[4]
                , (TextView)bindings[6]
                , (TextView)bindings[28]
                , (ScrollView)bindings[2]
                , (GradientButton) bindings[26]
                , (TextView)bindings[27]
                , (TextView)bindings[3]
                );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // With its own tag cleared and this binding stored under R.id.dataBinding, the root view
        // can be used to look this binding up again.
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
                // Any nonzero value makes hasPendingBindings true until the scheduled
                // executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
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
    return false;
  }
}
