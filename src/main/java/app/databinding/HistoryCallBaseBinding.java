/*
 * Abstract binding base for a call history row, holding its button, name, date, type label, type
 * icon and profile image views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.models.api.calls.HistoryCall;

public abstract class HistoryCallBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final Button button;

    public final TextView dateTextView;

    /**
     * Not final and not set by the constructor: it starts null and is assigned through the
     * subclass's setVariable.
     */
    public HistoryCall historyCall;

    public final TextView nameTextView;

    public final ImageView profileImageView;

    public final ImageView typeImageView;

    public final TextView typeTextView;

    public HistoryCallBaseBinding(Object obj, View view, Button button, TextView dateTextView, TextView nameTextView, ImageView profileImageView, ImageView typeImageView, TextView typeTextView) {
        // Zero observed local fields, so the historyCall variable is stored but not observed for
        // changes.
        super(obj, view, 0);
        this.button = button;
        this.dateTextView = dateTextView;
        this.nameTextView = nameTextView;
        this.profileImageView = profileImageView;
        this.typeImageView = typeImageView;
        this.typeTextView = typeTextView;
    }
}
