/*
 * Holder for the group header row, which has an editable name field, a new-contact button and a
 * group image. The constructor stores three callbacks and wires them to the views. Each text
 * change in the name field sends the text to onNameChanged. The button and the image each get a
 * ClickHandler that calls back into this holder for the other two callbacks.
 */
package app.callhistory;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.databinding.GroupHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A GroupHeaderBinding row passes itself to RecyclerView as its root view.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final GroupHeaderBinding binding;
    public final Function1 onNameChanged;
    public final Function0 onNewContactSelected;
    public final Function0 onProfileImageSelected;

    public ProfileViewHolder(GroupHeaderBinding groupHeaderBinding, Context context, Function1 onNameChanged, Function0 onNewContactSelected, Function0 onProfileImageSelected) {
        super(groupHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onNameChanged, "onNameChanged");
        Intrinsics.checkNotNullParameter(onNewContactSelected, "onNewContactSelected");
        Intrinsics.checkNotNullParameter(onProfileImageSelected, "onProfileImageSelected");
        this.binding = groupHeaderBinding;
        this.onNameChanged = onNameChanged;
        this.onNewContactSelected = onNewContactSelected;
        this.onProfileImageSelected = onProfileImageSelected;
        final TextView editText = groupHeaderBinding.nameEditText;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEditText");
        // Runs after every edit, not only when editing ends; String.valueOf turns a null Editable
        // into the text "null".
        androidx.core.widget.TextViewKt.doAfterTextChanged(editText, text -> { onNameChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        // Kind 0 makes ClickHandler run onNewContactSelected, which it reads from this holder at
        // click time.
        final ClickHandler newContactListener = new ClickHandler(this, 0);
        groupHeaderBinding.newContactButton.setOnClickListener(newContactListener);
        // Any kind other than 0 makes ClickHandler run onProfileImageSelected; 1 is passed here.
        final ClickHandler avatarListener = new ClickHandler(this, 1);
        groupHeaderBinding.groupImageView.setOnClickListener(avatarListener);
    }
}
