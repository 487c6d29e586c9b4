/*
 * Binds one message row whose EditText reports text and focus changes and whose left container
 * reports clicks. The constructor wires all three listeners, and the holder itself is the click
 * listener that hands the bound message to onMessageClick.
 */
package app.callhistory;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.EditText;


import com.teldalio.teldalio.models.Message;

import app.databinding.BaseMessageBinding;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class SearchViewHolder2 extends RecyclerView.ViewHolder
implements View.OnClickListener {
    public final BaseMessageBinding binding;
    public final Function1 onSearchChanged;
    public final Function1 onSearchFocusChanged;
    public final Function1 onMessageClick;

    public SearchViewHolder2(BaseMessageBinding binding, Context context, Function1 onSearchChanged, Function1 onSearchFocusChanged, Function1 onMessageClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onSearchChanged = onSearchChanged;
        this.onSearchFocusChanged = onSearchFocusChanged;
        this.onMessageClick = onMessageClick;
        EditText searchEditText = binding.messageEditText;
        // Every edit sends the text as a String; String.valueOf turns a null Editable into the
        // text "null".
        androidx.core.widget.TextViewKt.doAfterTextChanged(searchEditText, text -> { onSearchChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        searchEditText.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        binding.leftContainer.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Message message = this.binding.message;
        // A click before binding.message is set throws NullPointerException here instead of
        // passing null to the callback.
        Objects.requireNonNull(message);
        this.onMessageClick.invoke(message);
    }
}
