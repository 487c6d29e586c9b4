/*
 * Holds the binding for the search header row that AddGroupMembersAdapter creates for view type 0.
 * The constructor wires the input field to onSearchTerm and the button to SwitchClickListener,
 * once per holder, so rebinding does not stack extra listeners.
 */
package app.callhistory;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleInputBaseBinding;
import app.listeners2.SwitchClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Matches the 0 that the adapter returns for its header row.
     */
    public static final int VIEW_TYPE_SEARCH = 0;

    public final SimpleInputBaseBinding binding;
    public final Function1 onSearchTerm;
    public final Function0 onNewContactSelected;

    public SearchHeaderViewHolder(SimpleInputBaseBinding simpleInputBaseBinding, Context context, Function1 function1, Function0 function0) {
        super(simpleInputBaseBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onSearchTerm");
        Intrinsics.checkNotNullParameter(function0, "onNewContactSelected");
        this.binding = simpleInputBaseBinding;
        this.onSearchTerm = function1;
        this.onNewContactSelected = function0;

        TextView textView = simpleInputBaseBinding.editText;
        Intrinsics.checkNotNullExpressionValue(textView, "searchEditText");
        // Runs after every edit, including deletions and clearing, so onSearchTerm receives each
        // intermediate term as a String rather than only the final one.
        androidx.core.widget.TextViewKt.doAfterTextChanged(textView, text -> { onSearchTerm.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        simpleInputBaseBinding.button.setOnClickListener(new SwitchClickListener(this, 3));
    }
}
