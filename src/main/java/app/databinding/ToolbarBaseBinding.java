/*
 * Abstract holder for a toolbar layout, with final references to eleven views (back, mic, camera,
 * emoji, sticker, send and more buttons, the toolbar layout, the avatar, and the title and
 * subtitle texts) plus an inputBar sub-binding of type CallBinding. The constructor passes one
 * observable local field to ViewDataBinding, so a subclass can track one LiveData or observable at
 * local field 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final ImageButton backButton;
    public final LinearLayout toolbarLayout;
    public final ImageButton micButton;
    public final ImageButton cameraButton;
    public final ImageView avatarImageView;
    public final ImageButton emojiButton;
    public final ImageButton stickerButton;
    public final ImageButton sendButton;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ImageButton moreButton;
    public final CallBinding inputBar;

    static {
        NONE = 0;
    }

    public ToolbarBaseBinding(Object _bindingComponent, View _root,
            ImageButton backButton, LinearLayout toolbarLayout, ImageButton micButton,
            ImageButton cameraButton, ImageView avatarImageView, ImageButton emojiButton,
            ImageButton stickerButton, ImageButton sendButton, TextView titleTextView,
            TextView subtitleTextView, ImageButton moreButton, CallBinding inputBar) {
        // All twelve references are stored exactly as passed, with no null checks, so a subclass
        // determines which of them may be null.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.micButton = micButton;
        this.cameraButton = cameraButton;
        this.avatarImageView = avatarImageView;
        this.emojiButton = emojiButton;
        this.stickerButton = stickerButton;
        this.sendButton = sendButton;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.moreButton = moreButton;
        this.inputBar = inputBar;
    }
}
