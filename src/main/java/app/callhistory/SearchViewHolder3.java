/*
 * Row holder for a search bar that reports every change to its edit text, as a String, to the
 * callback given at construction.
 */
package app.callhistory;

import android.content.Context;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.SearchBarBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewHolder3 extends RecyclerView.ViewHolder {

    public final Function1 onSearchChanged;

    public SearchViewHolder3(SearchBarBinding binding, Context context, Function1 function1) {
        super((ConstraintLayout) binding.rootView);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function1, "onSearchChanged");

        this.onSearchChanged = function1;

        EditText searchEditText = (EditText) binding.searchEditText;
        Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");

        // The listener is registered once per holder, so a rebound holder keeps reporting to the
        // same callback; text set from code fires it too.
        androidx.core.widget.TextViewKt.doAfterTextChanged(searchEditText, text -> { onSearchChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
    }
}
