/*
 * Header row of the block-users list. The constructor forwards each edit of the search field to
 * onSearchChanged as a String. It also attaches a CheckedChangeListener, built with this holder,
 * to the block-unknown-users switch. onBlockedUnknownUsers is kept in a public field, where that
 * listener can reach it through the holder.
 */
package app.callhistory;

import android.content.Context;
import android.widget.EditText;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.teldalio.databinding.LayoutBlockUsersHeaderItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHeaderViewHolder3 extends RecyclerView.ViewHolder {
    public final LayoutBlockUsersHeaderItemBinding binding;
    public final Function1 onBlockedUnknownUsers;
    public final Function1 onSearchChanged;

    public SearchHeaderViewHolder3(LayoutBlockUsersHeaderItemBinding searchHeaderBinding, Context context, Function1 onSearchChanged, Function1 onBlockedUnknownUsers) {
        super((ConstraintLayout) searchHeaderBinding.root);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onSearchChanged, "onSearchChanged");
        Intrinsics.checkNotNullParameter(onBlockedUnknownUsers, "onBlockedUnknownUsers");
        this.binding = searchHeaderBinding;
        this.onSearchChanged = onSearchChanged;
        this.onBlockedUnknownUsers = onBlockedUnknownUsers;
        EditText editText = (EditText) searchHeaderBinding.searchEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "searchEditText");
        // doAfterTextChanged runs after every change, including programmatic setText, so
        // onSearchChanged fires once per edit rather than once per finished query. String.valueOf
        // passes a plain String snapshot instead of the live Editable.
        androidx.core.widget.TextViewKt.doAfterTextChanged(editText, text -> { onSearchChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        ((Switch) searchHeaderBinding.blockUnknownUsersSwitch).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }
}
