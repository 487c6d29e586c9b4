/*
 * Abstract view binding for a message row. It holds final references to the row's left and right
 * containers, time and status texts, progress frame, icons, edit field and body text, plus a
 * settable Message. inflate() builds an instance from the forward-message header layout.
 * Subclasses pass the views to the constructor, which stores each in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldalio.teldalio.models.Message;

public abstract class BaseMessageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Given to ViewDataBinding as the number of observed local fields; zero here.
     */
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView timeTextView;
    public final TextView statusTextView;
    public final FrameLayout progressFrame;
    public final ImageView statusIcon;
    public final ImageView attachmentIcon;
    public final EditText messageEditText;
    public final TextView bodyTextView;
    /**
     * Unlike the views, this field is not final, and no code in this class assigns it.
     */
    public Message message;

    /**
     * Each argument is stored unchanged in the field of the same role; nothing is checked for
     * null.
     */
    public BaseMessageBinding(Object component, View root, LinearLayout leftContainer, LinearLayout rightContainer, TextView timeTextView, TextView statusTextView, FrameLayout progressFrame, ImageView statusIcon, ImageView attachmentIcon, EditText messageEditText, TextView bodyTextView) {
        super(component, root, DEFAULT_INDEX);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.timeTextView = timeTextView;
        this.statusTextView = statusTextView;
        this.progressFrame = progressFrame;
        this.statusIcon = statusIcon;
        this.attachmentIcon = attachmentIcon;
        this.messageEditText = messageEditText;
        this.bodyTextView = bodyTextView;
    }

  /** Inflates layout_conversation_forward_message_header_item and binds it. */
  public static BaseMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component; attachToRoot decides whether the view is also added to
    // root.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.layout_conversation_forward_message_header_item, root, attachToRoot, null);
  }
}
