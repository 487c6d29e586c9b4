/*
 * Holds the close image button and the list of the fragment_new_conversation layout, and inflate
 * builds that layout together with its binding in one call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageButtonRecyclerBinding extends ViewDataBinding {
  public ImageButtonRecyclerBinding(Object _bindingComponent, View _root, ImageButton closeButton,
      RecyclerView recyclerView) {
    // Passing 0 declares that no observable fields are watched, so only explicit invalidation
    // triggers rebinding.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  public final ImageButton closeButton;

  public final RecyclerView recyclerView;

  public static final int bindingVersion = 0;

  /** Inflates fragment_new_conversation and binds it. */
  public static ImageButtonRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_new_conversation, root, attachToRoot, null);
  }
}
