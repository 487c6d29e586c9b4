package mainscreen;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the full-screen video dialog. The actions that open it (from the chat, the quick
 * chat and the forward screen) put the video under "video"; it is read here as uri.
 */
public final class FullscreenVideoFragmentArgs implements NavArgs {
    public final Uri uri;

    public FullscreenVideoFragmentArgs(Uri uri) {
        this.uri = uri;
    }

    public static FullscreenVideoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FullscreenVideoFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("video")) {
            throw new IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue");
        }
        Uri uri = bundle.getParcelable("video");
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.");
        }
        return new FullscreenVideoFragmentArgs(uri);
    }
}
