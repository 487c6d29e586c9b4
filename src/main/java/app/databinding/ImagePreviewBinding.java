/*
 * Abstract binding for an image preview item. It keeps two buttons, a frame and a zoomable
 * PhotoView, plus an imageMessage data variable that a subclass's setVariable fills in. inflate
 * creates the binding for layout_conversation_options_image_item.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.ConversationOptionsImageMessage;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ImagePreviewBinding extends ViewDataBinding {

    // region local ints
    public static final int localFieldCount;
    static {
        localFieldCount = 0;
    }
    // endregion

    // region data binding variables
    public ConversationOptionsImageMessage imageMessage;
    // endregion

    // region widgets
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final PhotoView photoView;
    // endregion

    public ImagePreviewBinding(
            final Object bindingComponent,
            @NonNull final View root,
            @NonNull final Button primaryButton,
            @NonNull final Button secondaryButton,
            @NonNull final FrameLayout frameLayout,
            @NonNull final PhotoView photoView
    ) {
        // localFieldCount is 0, so nothing observable inside imageMessage is tracked for
        // rebinding.
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.frameLayout = frameLayout;
        this.photoView = photoView;
    }

  /** Inflates layout_conversation_options_image_item and binds it. */
  public static ImagePreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // A null binding component selects the default one for any binding adapters.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_options_image_item, root, attachToRoot, null);
  }
}
