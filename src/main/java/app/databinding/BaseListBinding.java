/*
 * Abstract view binding for a screen with two buttons above a RecyclerView; it keeps the views as
 * final fields. inflate() builds an instance from the edit-group layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observable local fields, so this base class
     * observes none.
     */
    public static final int DEFAULT_INDEX = 0;
    public final Button primaryButton;
    public final RecyclerView recyclerView;
    public final Button secondaryButton;

    /**
     * The component comes last here but goes first to ViewDataBinding.
     */
    public BaseListBinding(View root, Button primaryButton, Button secondaryButton, RecyclerView recyclerView, Object component) {
        super(component, root, DEFAULT_INDEX);
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
    }

  /** Inflates fragment_edit_group and binds it. */
  public static BaseListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component; with attachToRoot true the new view is also added to root.
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_edit_group, root, attachToRoot, null);
  }
}
