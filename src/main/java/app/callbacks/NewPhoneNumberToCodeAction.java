/*
 * Navigation action with a fixed action id that passes one string argument under the key code.
 * equals and hashCode use only that string.
 */
package app.callbacks;

import android.os.Bundle;

import com.teldalio.teldalio.R;

public final class NewPhoneNumberToCodeAction implements androidx.navigation.NavDirections {
    public final int actionId = R.id.action_userProfileNewPhoneNumberFragment_to_userProfileNewPhoneCodeFragment;
    public final String code;

    public NewPhoneNumberToCodeAction(String str) {
        this.code = str;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key must match the argument name the destination reads. A null code is stored as a
        // null string.
        bundle.putString("code", this.code);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPhoneNumberToCodeAction)) {
            return false;
        }
        NewPhoneNumberToCodeAction newPhoneNumberToCodeAction = (NewPhoneNumberToCodeAction) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, newPhoneNumberToCodeAction.code);
    }

    public int hashCode() {
        // Requires a non-null code; a null one throws NullPointerException here.
        return this.code.hashCode();
    }

    public String toString() {
        return new StringBuilder("ActionUserProfileNewPhoneNumberFragmentToUserProfileNewPhoneCodeFragment(code=").append(this.code).append(')').toString();
    }
}
