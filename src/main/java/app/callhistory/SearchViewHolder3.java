package app.callhistory;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.x2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.e_2;

import viewbinding.SearchBarBinding;

import kotlin.jvm.functions.Function1;

import runtime.Checks;

/**
 * Header holder that reports search text changes through onSearchChanged.
 */
public final class SearchViewHolder3 extends e_2 {

    public final Function1 onSearchChanged;

    public SearchViewHolder3(SearchBarBinding binding, Context context, Function1 function1) {
        super((ConstraintLayout) binding.rootView);

        // context is only checked for null and is not stored.
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(function1, "onSearchChanged");

        this.onSearchChanged = function1;

        EditText searchEditText = (EditText) binding.searchEditText;
        Checks.checkExpressionValueNotNull(searchEditText, "searchEditText");

        // Registered once here, so a recycled holder keeps the same listener and callback.
        searchEditText.addTextChangedListener(new x2_2(this, 4));
    }
}
