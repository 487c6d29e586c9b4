/*
 * Holder for the new-contact header row. It forwards every edit of the name field to onNameChanged
 * as a String. The create button is wired to onNewContactSelected and the image view to
 * onProfileImageSelected, through NewContactClickListener with codes 0 and 1.
 */
package app.callhistory;

import android.content.Context;
import android.widget.TextView;

import app.databinding.LayoutEditGroupHeaderBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewContactViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LayoutEditGroupHeaderBinding binding;
    public final Function1 onNameChanged;
    public final Function0 onNewContactSelected;
    public final Function0 onProfileImageSelected;

    public NewContactViewHolder(LayoutEditGroupHeaderBinding binding, Context context, Function1 onNameChanged, Function0 onNewContactSelected,
            Function0 onProfileImageSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onNameChanged = onNameChanged;
        this.onNewContactSelected = onNewContactSelected;
        this.onProfileImageSelected = onProfileImageSelected;
        TextView nameEditText = binding.nameEditText;
        // Runs after each change with the whole current text, not the changed part. String.valueOf
        // turns a null Editable into the text "null".
        androidx.core.widget.TextViewKt.doAfterTextChanged(nameEditText, text -> { onNameChanged.invoke(String.valueOf(text)); return kotlin.Unit.INSTANCE; });
        // Code 0 creates the contact and code 1 picks the image, matching the switch in
        // NewContactClickListener.
        binding.newContactButton.setOnClickListener(new NewContactClickListener(this, 0));
        binding.groupImage.setOnClickListener(new NewContactClickListener(this, 1));
    }
}
