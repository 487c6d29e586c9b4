/*
 * Abstract view binding for the onboarding host, holding its back button and progress frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public abstract class BaseOnboardingBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final ImageButton backButton;
    public final FrameLayout progressFrame;

    /**
     * Hands the root and component to ViewDataBinding with no observed fields.
     */
    public BaseOnboardingBinding(Object component, View root, ImageButton backButton, FrameLayout progressFrame) {
        super(component, root, DEFAULT_INDEX);
        this.backButton = backButton;
        this.progressFrame = progressFrame;
    }
}
