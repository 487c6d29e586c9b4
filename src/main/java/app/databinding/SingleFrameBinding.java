/*
 * Abstract binding whose only view reference is the root frame layout. It registers no observed
 * fields, and ShareLinkBindingImpl extends it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {
    public final FrameLayout containerFrame;

    public SingleFrameBinding(Object _bindingComponent,
                              View _root,
                              FrameLayout containerFrame) {
        super(_bindingComponent, _root, 0);
        // Set once here and final afterwards.
        this.containerFrame = containerFrame;
    }
}
