package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import app.databinding.TextBaseBinding;

import runtime.Checks;

public final class BindingViewHolder2 extends e_2 {

    public final TextBaseBinding binding;

    /**
     * context is checked for null but not kept; only the binding is stored.
     */
    public BindingViewHolder2(TextBaseBinding binding, Context context) {
        super(binding.f);
        Checks.checkParameterNotNull(context, "context");

        this.binding = binding;
    }
}
