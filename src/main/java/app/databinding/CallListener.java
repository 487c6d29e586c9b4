/*
 * Abstract data-binding base that exposes the views of a layout with a caption field, a close
 * button, a contact label, a file name and size, a preview image, a play overlay and a send
 * control. SendMessageBinding looks these views up and passes them here. Every field is final and
 * set once in the constructor, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.SendMessageImageView;

public abstract class CallListener extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final EditText captionEditText;

    public final ImageButton closeButton;

    public final TextView contactTextView;

    public final FrameLayout contentFrameLayout;

    public final ConstraintLayout fileContainerConstraintLayout;

    public final TextView fileNameTextView;

    public final TextView fileSizeTextView;

    public final FrameLayout playFrameLayout;

    public final ImageView selectedImageView;

    public final SendMessageImageView sendImageView;

    public CallListener(Object obj, View view, EditText captionEditText, ImageButton closeButton, TextView contactTextView, FrameLayout contentFrameLayout, ConstraintLayout fileContainerConstraintLayout, TextView fileNameTextView, TextView fileSizeTextView, FrameLayout playFrameLayout, ImageView selectedImageView, SendMessageImageView sendImageView) {
        // The third argument is the number of observable local fields. Zero means this binding
        // observes nothing and only holds view references.
        super(obj, view, 0);
        this.captionEditText = captionEditText;
        this.closeButton = closeButton;
        this.contactTextView = contactTextView;
        this.contentFrameLayout = contentFrameLayout;
        this.fileContainerConstraintLayout = fileContainerConstraintLayout;
        this.fileNameTextView = fileNameTextView;
        this.fileSizeTextView = fileSizeTextView;
        this.playFrameLayout = playFrameLayout;
        this.selectedImageView = selectedImageView;
        this.sendImageView = sendImageView;
    }
}
