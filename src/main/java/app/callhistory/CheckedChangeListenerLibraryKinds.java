package app.callhistory;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

// Library code that R8 merged into CheckedChangeListener's shared listener class (every kind but 0:
// Material Chip's own checked-change relay to the listener the chip keeps). It reads Chip's private
// onCheckedChangeListener, which Chip offers no getter for, so it stays out of the build
// (build-excludes.txt); the app's kind 0 stays in CheckedChangeListener.
final class CheckedChangeListenerLibraryKinds {
    static void onLibraryKindCheckedChanged(CheckedChangeListener listener, CompoundButton compoundButton, boolean isChecked) {
        Object target = listener.target;
                // If kind and target do not match, this cast throws ClassCastException.
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.e;
                // If the chip has no stored listener, the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
    }
}
