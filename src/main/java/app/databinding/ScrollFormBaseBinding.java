/*
 * Abstract binding base for a scrolling form with a close button, title, subtitle, description,
 * footer and link labels, a scroll view and a continue button, plus a static inflate helper for
 * the subscription layout. It observes nothing, and all view references are final and set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class ScrollFormBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final ImageButton closeButton;

    public final ScrollView scrollView;

    public final TextView subtitleTextView;

    public final GradientButton continueButton;

    public final TextView descriptionTextView;

    public final TextView footerTextView;

    public final TextView linkTextView;

    public final TextView titleTextView;

    /**
     * Several parameters share the TextView type, so passing them in the wrong order still
     * compiles but binds the wrong views.
     */
    public ScrollFormBaseBinding(Object obj, View view, ImageButton closeButton, TextView titleTextView, TextView subtitleTextView, TextView descriptionTextView, ScrollView scrollView, GradientButton continueButton, TextView footerTextView, TextView linkTextView) {
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.scrollView = scrollView;
        this.continueButton = continueButton;
        this.footerTextView = footerTextView;
        this.linkTextView = linkTextView;
    }

  /** Inflates fragment_subscription and binds it. */
  public static ScrollFormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // A null binding component selects the default one.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_subscription, root, attachToRoot, null);
  }
}
