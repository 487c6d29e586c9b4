/*
 * Concrete binding for the conversation screen: mapBindings gathers 22 slots from the view tree,
 * and the constructor hands seventeen of them to ConversationBinding2. The first rebind calls
 * applyImeMargins on the root layout. The binding takes no variables, so invalidateAll is the only
 * path that schedules a rebind with work to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.views.GradientButton;
import com.teldalio.teldalio.views.SendMessageImageView;

public final class ConversationBindingImpl extends ConversationBinding2 {

    /**
     * Slots 3, 4, 9, 15 and 20 are filled by mapBindings but not passed to the base class, so no
     * field exposes those views.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.conversationClosedFrameLayout, 2);
        viewIds.put(R.id.textView35, 3);
        viewIds.put(R.id.constraintLayout15, 4);
        viewIds.put(R.id.backButton, 5);
        viewIds.put(R.id.headerButton, 6);
        viewIds.put(R.id.generatorButton, 7);
        viewIds.put(R.id.profileImageView, 8);
        viewIds.put(R.id.linearLayout7, 9);
        viewIds.put(R.id.nameTextView, 10);
        viewIds.put(R.id.participantsTextView, 11);
        viewIds.put(R.id.callButton, 12);
        viewIds.put(R.id.inputConstraintLayout, 13);
        viewIds.put(R.id.inputReferenceFrameLayout, 14);
        viewIds.put(R.id.constraintLayout22, 15);
        viewIds.put(R.id.sendImageImageView, 16);
        viewIds.put(R.id.sendImageView, 17);
        viewIds.put(R.id.messageEditText, 18);
        viewIds.put(R.id.blockedConstraintLayout, 19);
        viewIds.put(R.id.textView45, 20);
        viewIds.put(R.id.unblockButton, 21);
    }

    public long mDirtyFlags = -1;

    public ConversationBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 22, null, viewIds));
    }
    private ConversationBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageButton)bindings[5]
                , (ConstraintLayout)bindings[19]
                , (ImageButton)bindings[12]
                , (FrameLayout)bindings[2]
                , (ConstraintLayout)bindings[0]
                , (Button)bindings[7]
                , (Button)bindings[6]
                , (ConstraintLayout)bindings[13]
                , (LinearLayout)bindings[14]
                , (EditText)bindings[18]
                , (TextView)bindings[10]
                , (TextView)bindings[11]
                , (ImageView)bindings[8]
                , (RecyclerView) bindings[1]
                , (ImageView)bindings[16]
                , (SendMessageImageView)bindings[17]
                , (GradientButton) bindings[21]
                );

        // rootLayout is slot 0. Clearing its tag removes the layout marker that the data binding
        // library put there at inflation.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // region overrides
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. An invalidateAll that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the margins are applied once per full
        // invalidation, for example the one the constructor triggers.
        if ((dirtyFlags & 0x1L) != 0) {
                // The four booleans and 84 are passed unchanged; this is the only view work done
                // during binding.
                DataBindingsUtilsKt.applyImeMargins(this.rootLayout, false
                , false, false, true, 84);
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
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }
}
