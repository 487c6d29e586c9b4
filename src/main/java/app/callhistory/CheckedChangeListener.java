package app.callhistory;

import android.widget.CompoundButton;

/**
 * One listener class serves two targets, chosen by kind. Kind 0 forwards to the UnblockContactCont
 * callback (the search header holder's onBlockedUnknownUsers). Other kinds do nothing here: the Chip
 * relay is in CheckedChangeListenerLibraryKinds, out of the build.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SearchHeaderViewHolder3 unblockContactCont = (SearchHeaderViewHolder3) this.target;
                unblockContactCont.onBlockedUnknownUsers.invoke(Boolean.valueOf(isChecked));
                break;
            default:
                break;
        }
    }
}
