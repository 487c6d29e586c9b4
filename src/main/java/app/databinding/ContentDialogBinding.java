/*
 * Abstract base for dialog bindings that expose a close button and a content text view. It passes
 * zero observable local fields to ViewDataBinding, and subclasses supply both views from their own
 * view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBinding extends ViewDataBinding {
    public static final int NONE;
    public final Button closeButton;
    public final TextView contentTextView;

    static {
        NONE = 0;
    }

    public ContentDialogBinding(Object _bindingComponent, View _root,
            Button closeButton, TextView contentTextView) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.contentTextView = contentTextView;
    }
}
