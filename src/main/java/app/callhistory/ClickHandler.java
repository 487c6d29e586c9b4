/*
 * Click listener for the profile header row. Kind 0 runs the holder's onNewContactSelected
 * callback, and any other kind runs onProfileImageSelected, so ProfileViewHolder chooses the
 * action by the kind it passes.
 */
package app.callhistory;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ProfileViewHolder owner;

    public ClickHandler(ProfileViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        ProfileViewHolder owner = this.owner;

        // An unknown kind falls to the profile image action instead of doing nothing.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onNewContactSelected.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onProfileImageSelected.invoke();
                return;
        }
    }
}
