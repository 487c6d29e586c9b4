/*
 * Rebuilds the forward screen's argument from a navigation Bundle. fromBundle checks the key and
 * then the value before wrapping the message.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.teldalio.teldalio.models.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the forward screen: the message, put under "message" by the chat and quick chat
 * actions.
 */
public final class ForwardMessageFragmentArgs implements NavArgs {
    public final Message message;

    public ForwardMessageFragmentArgs(Message message) {
        this.message = message;
    }

    public static ForwardMessageFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before getParcelable so that Message, an app class, can be
        // unparcelled.
        bundle.setClassLoader(ForwardMessageFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("message")) {
            // A missing key and a key holding null each throw IllegalArgumentException, so a
            // caller gets either a non-null message or an exception.
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        Message message = bundle.getParcelable("message");
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        return new ForwardMessageFragmentArgs(message);
    }
}
