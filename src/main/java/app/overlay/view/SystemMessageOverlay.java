/*
 * Builds a system-message overlay from its own layout with the same steps as SoftUpdateOverlay:
 * inflate, look up each required child in a fixed order, then fill the title and HTML-parsed
 * message and attach click listeners. The first lookup that returns null ends construction with a
 * NullPointerException carrying that view's resource name. showClose decides only whether the
 * close button is visible; its listener is attached either way.
 */
package app.overlay.view;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.PlaceholderClickListener;
import app.listeners2.SwitchClickListener;

import com.teldalio.teldalio.R;

import html.HtmlParser;

import views.ViewFinder;

public final class SystemMessageOverlay extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

    public SystemMessageOverlay(FragmentActivity context, String title, String message, boolean showClose) {
        super(context);

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_system_message_overlay_view, this, false);
        // The inflated root is attached before the lookups run, so it is already a child of this
        // FrameLayout even when a lookup then fails.
        this.addView(rootView);

        // Remembers which view was being looked up, for the error below
        int missingId = R.id.actionButton;
        View actionButton = (Button) ViewFinder.findChildViewById(rootView, R.id.actionButton);
        if (actionButton != null) {
            missingId = R.id.closeButton;
            View closeButton = (ImageButton) ViewFinder.findChildViewById(rootView, R.id.closeButton);
            if (closeButton != null) {
                missingId = R.id.descriptionTextView;
                TextView descriptionTextView = (TextView) ViewFinder.findChildViewById(rootView, R.id.descriptionTextView);
                if (descriptionTextView != null) {
                    missingId = R.id.imageView;
                    // This lookup only guards that the image view exists in the layout.
                    if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView) != null) {
                        View root = (ConstraintLayout) rootView;
                        missingId = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleTextView);
                        if (titleTextView != null) {
                            Spanned parsedMessage = HtmlParser.fromHtml(com.bumptech.glide.d_2.z0(message), 0);

                            titleTextView.setText(title);
                            // Setting LinkMovementMethod lets link spans in the parsed message
                            // respond to taps instead of staying plain styled text.
                            descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                            descriptionTextView.setText(parsedMessage);

                            closeButton.setOnClickListener(new SwitchClickListener(this, 27));
                            // INVISIBLE hides the button but keeps its layout space, so
                            // neighbouring constraints stay put.
                            closeButton.setVisibility(showClose ? View.VISIBLE : View.INVISIBLE);
                            // ActionClickListener gets the activity and kind 2; the force-update
                            // and soft-update overlays pass 0 and 1.
                            actionButton.setOnClickListener(new ActionClickListener(context, 2));
                            root.setOnClickListener(new PlaceholderClickListener(3));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
