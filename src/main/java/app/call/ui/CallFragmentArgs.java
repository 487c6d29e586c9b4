/*
 * Holds the three navigation arguments for the call screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order (user, callData, incoming_unanswered) and fails on
 * the first one that is absent. equals, hashCode and toString each cover all three fields, so two
 * argument sets with equal contents compare and hash alike.
 */
package app.call.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData;

import java.io.Serializable;
import java.util.Objects;


public final class CallFragmentArgs implements NavArgs {
  /**
   * May be null, because fromBundle stores whatever the "user" key holds; equals and hashCode
   * treat null as an ordinary value.
   */
  public final User user;
  public final PushNotificationCallData callData;
  public final boolean incomingUnanswered;

  public CallFragmentArgs(User user, PushNotificationCallData pushNotificationCallData, boolean incomingUnanswered) {
    this.user = user;
    this.callData = pushNotificationCallData;
    this.incomingUnanswered = incomingUnanswered;
  }

  /**
   * Setting the class loader first lets the Bundle unparcel User and PushNotificationCallData with
   * the app's classes. A key that is present with a null value passes the presence check and
   * yields a null field; only an absent key throws IllegalArgumentException. The isAssignableFrom
   * checks test the classes, not the values, so they throw UnsupportedOperationException only when
   * the model type itself is neither Parcelable nor Serializable.
   */
  public static final CallFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(CallFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user")) {
      if (Parcelable.class.isAssignableFrom(User.class) || Serializable.class.isAssignableFrom(User.class)) {
        User user = (User)bundle.get("user");
        if (bundle.containsKey("callData")) {
          if (Parcelable.class.isAssignableFrom(PushNotificationCallData.class) || Serializable.class.isAssignableFrom(PushNotificationCallData.class)) {
            PushNotificationCallData pushNotificationCallData = (PushNotificationCallData)bundle.get("callData");
            if (bundle.containsKey("incoming_unanswered")) {
              return new CallFragmentArgs(user, pushNotificationCallData, bundle.getBoolean("incoming_unanswered"));
            }
            throw new IllegalArgumentException("Required argument \"incoming_unanswered\" is missing and does not have an android:defaultValue");
          }
          throw new UnsupportedOperationException(PushNotificationCallData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"callData\" is missing and does not have an android:defaultValue");
      }
      throw new UnsupportedOperationException(User.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof CallFragmentArgs)) {
      return false;
    }
    CallFragmentArgs other = (CallFragmentArgs)object;
    if (!Objects.equals(this.user, other.user)) {
      return false;
    }
    if (!Objects.equals(this.callData, other.callData)) {
      return false;
    }
    return this.incomingUnanswered == other.incomingUnanswered;
  }

  @Override
  public final int hashCode() {
    // Combines as (user*31 + callData)*31 + flag, with null fields counting as 0. For example,
    // user hash 2, callData hash 3 and flag true give (62+3)*31+1 = 2016.
    int hashCode = (this.user == null ? 0 : this.user.hashCode()) * 31;
    hashCode += this.callData != null ? this.callData.hashCode() : 0;
    return hashCode * 31 + (this.incomingUnanswered ? 1 : 0);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CallFragmentArgs(user=").append(this.user).append(", callData=").append(this.callData).append(", incomingUnanswered=");

    return builder.append(this.incomingUnanswered).append(')').toString();
  }
}
