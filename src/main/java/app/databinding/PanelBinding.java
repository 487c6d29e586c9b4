/*
 * Abstract binding for a panel with header and footer layouts, a content frame, and title and
 * action text views. The constructor only stores these five references and registers no observed
 * fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding extends ViewDataBinding {
    public final TextView actionTextView;

    public final ConstraintLayout footerLayout;

    /**
     * Holds content supplied by callers. Nothing in this class adds children to it.
     */
    public final FrameLayout contentFrame;

    public final ConstraintLayout headerLayout;

    public final TextView titleTextView;

    public PanelBinding(Object _bindingComponent,
                        View _root,
                        FrameLayout contentFrame, TextView titleTextView,
                        ConstraintLayout headerLayout, ConstraintLayout footerLayout,
                        TextView actionTextView) {
        // Zero observed-field slots, so the base class tracks nothing for this panel.
        super(_bindingComponent, _root, 0);
        this.contentFrame = contentFrame;
        this.titleTextView = titleTextView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionTextView = actionTextView;
    }

    public static final int defaultFlags = 0;
}
