package app.callhistory;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * One listener class serves two targets, chosen by kind. Kind 0 forwards to the UnblockContactCont
 * callback. Any other kind treats the target as a Chip.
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
                UnblockContactCont unblockContactCont = (UnblockContactCont) this.target;
                unblockContactCont.onCheckedChange.invoke(Boolean.valueOf(isChecked));
                break;
            default:
                // If kind and target do not match, this cast throws ClassCastException.
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.e;
                // If the chip has no stored listener, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
        }
    }
}
