/*
 * Wires the search header's text field and three buttons to callbacks supplied by the caller. Each
 * text change passes the field's current text as a String to onSearchChanged. Each button gets its
 * own SelectionClickListener2, built with this holder and a different kind: 0, 1 or 2. The
 * callbacks are stored in fields so those listeners can reach them through the holder.
 */
package app.callhistory;

import android.content.Context;
import android.widget.TextView;

import app.databinding.SearchHeaderBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchHeaderViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final Function0 onAddContact;
    public final Function0 onCreateGroup;
    public final Function0 onNewQuickChat;
    public final Function1 onSearchChanged;

    public SearchHeaderViewHolder2(SearchHeaderBinding searchHeaderBinding, Context context, Function1 onSearchChanged, Function0 onCreateGroup, Function0 onAddContact, Function0 onNewQuickChat) {
        // The binding itself is not kept; the row's item view is its rootLayout.
        super(searchHeaderBinding.rootLayout);
        this.onSearchChanged = onSearchChanged;
        this.onCreateGroup = onCreateGroup;
        this.onAddContact = onAddContact;
        this.onNewQuickChat = onNewQuickChat;
        TextView textView = searchHeaderBinding.searchEditText;
        // doAfterTextChanged fires after every edit, including text set from code, so
        // onSearchChanged sees each change and not only typing.
        androidx.core.widget.TextViewKt.doAfterTextChanged(textView, text -> { onSearchChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        SelectionClickListener2 createGroupListener = new SelectionClickListener2(this, 0);
        searchHeaderBinding.createGroupButton.setOnClickListener(createGroupListener);
        SelectionClickListener2 addContactListener = new SelectionClickListener2(this, 1);
        searchHeaderBinding.addContactButton.setOnClickListener(addContactListener);
        SelectionClickListener2 newQuickChatListener = new SelectionClickListener2(this, 2);
        searchHeaderBinding.newQuickChatButton.setOnClickListener(newQuickChatListener);
    }
}
