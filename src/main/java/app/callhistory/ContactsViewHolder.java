package app.callhistory;

import android.content.Context;

import androidx.recyclerview.widget.e_2;

import app.databinding.ProfileHeaderBinding;
import xh.a_2;

/**
 * Keeps only the ProfileHeaderBinding; context is taken but not stored, and no listeners are
 * attached.
 */
public final class ContactsViewHolder extends e_2 {
    public final ProfileHeaderBinding binding;

    public ContactsViewHolder(ProfileHeaderBinding profileHeaderBinding, Context context) {
        super(profileHeaderBinding.f);
        a_2.X(context, "context");
        this.binding = profileHeaderBinding;
    }
}
