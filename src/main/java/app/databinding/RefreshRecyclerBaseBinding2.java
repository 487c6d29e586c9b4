/*
 * Abstract binding base for a layout that pairs a SwipeRefreshLayout with a RecyclerView, with a
 * static inflate helper for the chats list layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBaseBinding2 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshRecyclerBaseBinding2(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** Inflates fragment_chats_list and binds it. */
    public static RefreshRecyclerBaseBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing null as the binding component makes inflateInternal use the default component.
        // With attachToRoot true, the inflated view is added to root.
        return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_chats_list, root, attachToRoot, null);
    }
}
