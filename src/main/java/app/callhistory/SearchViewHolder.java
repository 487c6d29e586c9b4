package app.callhistory;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.x2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.e_2;

import kotlin.jvm.functions.Function1;

import app.bindings.SearchBarBinding;
import xh.a_2;

/**
 * Search bar holder; only onSearchChanged is kept, and neither the binding nor context is stored.
 */
public final class SearchViewHolder extends e_2 {
    public final Function1 onSearchChanged;

    public SearchViewHolder(SearchBarBinding searchBarBinding, Context context, Function1 onSearchChanged) {
        // The binding root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) searchBarBinding.root);
        a_2.X(context, "context");
        a_2.X(onSearchChanged, "onSearchChanged");
        this.onSearchChanged = onSearchChanged;
        // searchEditText must be an EditText, or this cast throws.
        final TextView editText = (EditText) searchBarBinding.searchEditText;
        a_2.W(editText, "searchEditText");
        editText.addTextChangedListener(new x2_2(this, 3));
    }
}
