/*
 * Abstract binding for the attachment options item that holds its close, files and media buttons.
 * A subclass passes these in after it has found them in the inflated view tree. The static inflate
 * call inflates layout_conversation_attachment_options_item and returns whichever concrete binding
 * the data binding library creates for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AttachmentOptionsBinding extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region widgets
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button filesButton;
    @NonNull
    public final Button mediaButton;
    // endregion

    public AttachmentOptionsBinding(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final Button closeButton,
            @NonNull final Button filesButton,
            @NonNull final Button mediaButton
    ) {
        // localFieldCount is 0, so the base class tracks no observable fields for this layout.
        super(bindingComponent, root, localFieldCount);

        this.closeButton = closeButton;
        this.filesButton = filesButton;
        this.mediaButton = mediaButton;
    }

  /** Inflates layout_conversation_attachment_options_item and binds it. */
  public static AttachmentOptionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The null binding component means the default component serves any binding adapters.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_attachment_options_item, root, attachToRoot, null);
  }
}
