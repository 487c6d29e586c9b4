/*
 * Abstract base that holds a back button and a RecyclerView for a data-bound layout. Subclasses
 * pass in the looked-up views, and the constructor stores them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BackListBaseBinding extends ViewDataBinding {

   public static final int defaultIndex = 0;

   public final ImageButton backButton;

   public final RecyclerView recyclerView;

   public BackListBaseBinding(Object _bindingComponent, View _root,
      ImageButton backButton, RecyclerView recyclerView) {
     // defaultIndex, 0, is the local field count, so this binding observes no fields.
     super(_bindingComponent, _root, defaultIndex);

      this.backButton = backButton;

      this.recyclerView = recyclerView;

   }

}
