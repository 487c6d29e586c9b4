/*
 * Abstract holder for an onboarding page binding that exposes only the next button, passing zero
 * observable local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final GradientButton nextButton;

    static {
        NONE = 0;
    }

    public OnboardingBaseBinding(Object _bindingComponent, View _root, GradientButton nextButton) {
        super(_bindingComponent, _root, 0);
        this.nextButton = nextButton;
    }
}
