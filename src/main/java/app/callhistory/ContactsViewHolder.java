/*
 * Holder for a header row that only keeps its view binding. It attaches no listeners, and the
 * context argument is checked for null but not stored.
 */
package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsViewHolder extends RecyclerView.ViewHolder {
    public final ProfileHeaderBinding binding;

    public ContactsViewHolder(ProfileHeaderBinding profileHeaderBinding, Context context) {
        super(profileHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = profileHeaderBinding;
    }
}
