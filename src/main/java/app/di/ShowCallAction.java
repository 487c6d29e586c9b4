/*
 * Navigation directions for the show-call action that pack a user, push call data and an
 * incoming-unanswered flag into the argument bundle. Equality, hashing and toString use all three
 * fields, so two actions with equal contents are interchangeable as keys.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData;

import java.io.Serializable;

import androidx.navigation.NavDirections;

public final class ShowCallAction implements NavDirections {
    public final PushNotificationCallData callData;
    public final boolean incomingUnanswered;
    public final User user;

    public ShowCallAction(User user, PushNotificationCallData pushNotificationCallData, boolean incomingUnanswered) {
        this.user = user;
        this.callData = pushNotificationCallData;
        this.incomingUnanswered = incomingUnanswered;
    }

    @Override
    public final int getActionId() {
        return R.id.action_showCall;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each object argument is stored as Parcelable if its class implements Parcelable, else as
        // Serializable, and any other class throws UnsupportedOperationException; a null field is
        // still stored under its key.
        if (Parcelable.class.isAssignableFrom(User.class)) {
            bundle.putParcelable("user", this.user);
        } else if (Serializable.class.isAssignableFrom(User.class)) {
            bundle.putSerializable("user", (Serializable) (Object) this.user);
        } else {
            throw new UnsupportedOperationException(User.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(PushNotificationCallData.class)) {
            bundle.putParcelable("callData", this.callData);
        } else if (Serializable.class.isAssignableFrom(PushNotificationCallData.class)) {
            bundle.putSerializable("callData", (Serializable) (Object) this.callData);
        } else {
            throw new UnsupportedOperationException(PushNotificationCallData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Keys are user, callData and incoming_unanswered; the receiving screen must read these
        // exact names.
        bundle.putBoolean("incoming_unanswered", this.incomingUnanswered);
        return bundle;
    }

    /**
     * Computes ((hash(user) * 31) + hash(callData)) * 31 + (flag ? 1 : 0), with null fields
     * hashing to 0; for example, both objects null and the flag true give 1.
     */
    public int hashCode() {
        User user = this.user;
        int i = 0;
        int iHashCode = (user == null ? 0 : user.hashCode()) * 31;
        PushNotificationCallData pushNotificationCallData = this.callData;
        if (pushNotificationCallData != null) {
            i = pushNotificationCallData.hashCode();
        }
        int i2 = (iHashCode + i) * 31;
        boolean z = this.incomingUnanswered;
        int i3 = 1;
        // When the flag is false this branch sets i3 to 0.
        if (!z) {
            i3 = z ? 1 : 0;
        }
        return i2 + i3;
    }

    public String toString() {
        return "ActionShowCall(user=" + this.user + ", callData=" + this.callData + ", incomingUnanswered=" + this.incomingUnanswered + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCallAction)) {
            return false;
        }
        ShowCallAction showCallAction = (ShowCallAction) obj;
        // Fields compare with null-safe equality, matching the fields hashCode uses.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.user, showCallAction.user) && kotlin.jvm.internal.Intrinsics.areEqual(this.callData, showCallAction.callData) && this.incomingUnanswered == showCallAction.incomingUnanswered;
    }
}
