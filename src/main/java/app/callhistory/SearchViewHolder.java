/*
 * Holder for the search bar row that sends every change to the search field's text to
 * onSearchChanged as a String. The binding is not kept after construction, and the context is only
 * null-checked.
 */
package app.callhistory;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import viewbinding.SearchBarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final Function1 onSearchChanged;

    public SearchViewHolder(SearchBarBinding searchBarBinding, Context context, Function1 onSearchChanged) {
        super((ConstraintLayout) searchBarBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSearchChanged, "onSearchChanged");
        this.onSearchChanged = onSearchChanged;
        final TextView editText = (EditText) searchBarBinding.searchEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "searchEditText");
        // Runs after each edit; a null Editable reaches the callback as the text "null" through
        // String.valueOf.
        androidx.core.widget.TextViewKt.doAfterTextChanged(editText, text -> { onSearchChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
    }
}
