/*
 * Typed navigation arguments for a media-sending screen: a media Uri, an optional name and a
 * MediaType. fromBundle validates a Bundle in a fixed order and builds the object. equals,
 * hashCode and toString cover all three fields.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.teldalio.teldalio.utils.MediaType;

import java.io.Serializable;

public final class SendImageFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * May be null: fromBundle requires the key to be present but accepts a null value.
     */
    public final String name;
    /**
     * Never null after construction, because the constructor rejects null through
     * checkNotNullParameter.
     */
    public final MediaType mediaType;
    /**
     * fromBundle rejects a null media, but the constructor does not check it. hashCode calls
     * media.hashCode(), so media must be non-null.
     */
    public final Uri media;

    public SendImageFragmentArgs(Uri uri, String str, MediaType mediaType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.media = uri;
        this.name = str;
        this.mediaType = mediaType;
    }

    public static final SendImageFragmentArgs fromBundle(Bundle bundle) {
        MediaType mediaType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unmarshal the Uri and MediaType
        // values.
        bundle.setClassLoader(SendImageFragmentArgs.class.getClassLoader());
        // Checks run in the order media, mediaType, name, and the first failure throws. A Bundle
        // missing both media and name therefore reports only media.
        if (!bundle.containsKey("media")) {
            throw new IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
            Uri uri = (Uri) bundle.get("media");
            if (uri != null) {
                // mediaType is optional: an absent key falls back to UNKNOWN, but a key that is
                // present with a null value is rejected.
                if (bundle.containsKey("mediaType")) {
                    if (Parcelable.class.isAssignableFrom(MediaType.class) || Serializable.class.isAssignableFrom(MediaType.class)) {
                        mediaType = (MediaType) bundle.get("mediaType");
                        if (mediaType == null) {
                            throw new IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new UnsupportedOperationException(MediaType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    mediaType = MediaType.UNKNOWN;
                }
                if (!bundle.containsKey("name")) {
                    throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
                }
                // getString may return null here, which is allowed for name.
                return new SendImageFragmentArgs(uri, bundle.getString("name"), mediaType);
            }
            throw new IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(Uri.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendImageFragmentArgs)) {
            return false;
        }
        SendImageFragmentArgs sendImageFragmentArgs = (SendImageFragmentArgs) obj;
        Uri uri = sendImageFragmentArgs.media;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.media, uri)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, sendImageFragmentArgs.name)) {
            return false;
        }
        // Enum constants are single instances, so identity comparison is enough.
        return this.mediaType == sendImageFragmentArgs.mediaType;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31: (mediaHash*31 + nameHash)*31 + mediaTypeHash,
        // where a null name contributes 0. For example, a media hash of 1 and a null name give 961
        // plus the mediaType hash.
        int i10 = this.media.hashCode() * 31;
        String str = this.name;
        return this.mediaType.hashCode() + ((i10 + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        return "SendImageFragmentArgs(media=" + this.media + ", name=" + this.name + ", mediaType=" + this.mediaType + ')';
    }
}
