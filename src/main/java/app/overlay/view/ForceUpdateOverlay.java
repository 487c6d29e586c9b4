/*
 * Builds an update overlay from a layout resource, looks up each required child view in a fixed
 * order, then sets the title and an HTML-parsed message whose links respond to taps. The first
 * lookup that returns null stops the constructor, which throws a NullPointerException naming that
 * view's resource. Unlike the soft-update and system-message overlays, no close button is looked
 * up or wired. Only the action button and the root get click listeners.
 */
package app.overlay.view;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.PlaceholderClickListener;

import bindings.OverlayViews;

import com.teldalio.teldalio.R;

import html.HtmlParser;

import views.ViewFinder;

public final class ForceUpdateOverlay extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

    public ForceUpdateOverlay(FragmentActivity context, String title, String message) {
        super(context);

        // Inflating with this as root but attachToRoot false gives the child layout params from
        // this FrameLayout, and the explicit addView then attaches it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_force_update_overlay_view, this, false);
        this.addView(rootView);

        // Remembers which view was being looked up, for the error below
        int missingId = R.id.actionButton;
        Button actionButton = (Button) ViewFinder.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            missingId = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewFinder.findChildViewById(rootView, R.id.descriptionTextView);
            if (descriptionTextView != null) {
                missingId = R.id.imageView;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView);
                if (imageView != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    missingId = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleTextView);
                    if (titleTextView != null) {
                        OverlayViews views = new OverlayViews(root, actionButton, descriptionTextView, imageView, root, titleTextView);
                        Spanned parsedMessage = HtmlParser.fromHtml(com.bumptech.glide.d_2.z0(message), 0);

                        ((TextView) views.titleTextView).setText(title);
                        ((TextView) views.descriptionTextView).setMovementMethod(LinkMovementMethod.getInstance());
                        ((TextView) views.descriptionTextView).setText(parsedMessage);
                        ((Button) views.actionButton).setOnClickListener(new ActionClickListener(context, 0));
                        ((ConstraintLayout) views.root).setOnClickListener(new PlaceholderClickListener(1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a missing descriptionTextView
        // leaves missingId at R.id.descriptionTextView, and the message ends with that resource's
        // package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
