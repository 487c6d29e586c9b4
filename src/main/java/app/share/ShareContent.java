/*
 * Holds a share payload that crosses process boundaries as a Parcel. The Parcel constructor and
 * writeToParcel handle the fields in the same order, so a field added to one must be added to the
 * other at the same position. The integer codes platform, audience and visibility travel as
 * strings from Pipeline, and the ShareType kind travels as its value string. Boxed numbers and the
 * two collections travel through Java serialization, so null values survive the round trip.
 * Reading rebuilds each code by scanning the known values for a matching string.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.creators.PhoneCodeCallbacks;

import app.pipeline.Pipeline;

public final class ShareContent implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PhoneCodeCallbacks(4);
    public final ArrayList attachments = new ArrayList();
    public Double maxValue;
    public Double minValue;
    public Double latitude;
    public Double longitude;
    public final HashMap extras = new HashMap();
    public int platform;
    public String label;
    public Integer rank;
    public String title;
    public ShareType kind;
    public Double score;
    public int audience;
    public int visibility;
    public Double weight;
    public Double ratio;
    public String caption;
    public String hashtag;
    public String description;
    public String locale;
    public String source;
    public String tag;
    public String url;

    public ShareContent() {
    }

    /**
     * Reads fields in the exact sequence writeToParcel writes them; any mismatch shifts every
     * later read onto the wrong field.
     */
    public ShareContent(Parcel parcel) {
        this();
        // Enum-like values are parcelled by their string form; unknown or empty strings map to 0 / null.
        String s = parcel.readString();
        int platformValue = 0;
        if (!TextUtils.isEmpty(s)) {
            // The name match ignores case and stops at the first hit, so if two codes share a name
            // the one listed first in platformValues() wins.
            for (int value : Pipeline.platformValues()) {
                if (Pipeline.platformString(value).equalsIgnoreCase(s)) {
                    platformValue = value;
                    break;
                }
            }
        }
        this.platform = platformValue;
        // Coordinates are boxed Doubles sent by serialization, so a missing value comes back as
        // null rather than 0.0.
        this.latitude = (Double) parcel.readSerializable();
        this.longitude = (Double) parcel.readSerializable();
        s = parcel.readString();
        ShareType kindValue = null;
        if (!TextUtils.isEmpty(s)) {
            ShareType[] shareTypeValues = ShareType.values();
            int shareTypeValuesLength = shareTypeValues.length;
            for (int shareTypeOffset = 0; shareTypeOffset < shareTypeValuesLength; shareTypeOffset++) {
                ShareType shareType = shareTypeValues[shareTypeOffset];
                // Unlike the three integer codes, the kind is matched case-sensitively against
                // ShareType.value.
                if (shareType.value.equals(s)) {
                    kindValue = shareType;
                    break;
                }
            }
        }
        this.kind = kindValue;
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.url = parcel.readString();
        s = parcel.readString();
        int audienceValue = 0;
        if (!TextUtils.isEmpty(s)) {
            // Same lookup as platform, using the audience names and values from Pipeline.
            for (int value : Pipeline.audienceValues()) {
                if (Pipeline.audienceString(value).equalsIgnoreCase(s)) {
                    audienceValue = value;
                    break;
                }
            }
        }
        this.audience = audienceValue;
        s = parcel.readString();
        int visibilityValue = 0;
        if (!TextUtils.isEmpty(s)) {
            // Same lookup again, using the visibility names and values from Pipeline.
            for (int value : Pipeline.visibilityValues()) {
                if (Pipeline.visibilityString(value).equalsIgnoreCase(s)) {
                    visibilityValue = value;
                    break;
                }
            }
        }
        this.visibility = visibilityValue;
        this.label = parcel.readString();
        this.score = (Double) parcel.readSerializable();
        this.weight = (Double) parcel.readSerializable();
        this.rank = (Integer) parcel.readSerializable();
        this.ratio = (Double) parcel.readSerializable();
        this.tag = parcel.readString();
        this.caption = parcel.readString();
        this.hashtag = parcel.readString();
        this.source = parcel.readString();
        this.locale = parcel.readString();
        this.minValue = (Double) parcel.readSerializable();
        this.maxValue = (Double) parcel.readSerializable();
        // Both collections arrive serialized and are copied into the final fields set at
        // declaration.
        ArrayList arrayList = (ArrayList) parcel.readSerializable();
        this.attachments.addAll(arrayList);
        HashMap hashMap = (HashMap) parcel.readSerializable();
        this.extras.putAll(hashMap);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Code 0 is written as an empty string, which the reader maps back to 0, so an unset
        // platform round-trips as 0.
        parcel.writeString(this.platform != 0 ? Pipeline.platformString(this.platform) : "");
        parcel.writeSerializable(this.latitude);
        parcel.writeSerializable(this.longitude);
        // A null kind is written as an empty string, which the reader turns back into null.
        parcel.writeString(this.kind != null ? this.kind.value : "");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.url);
        parcel.writeString(this.audience != 0 ? Pipeline.audienceString(this.audience) : "");
        parcel.writeString(this.visibility != 0 ? Pipeline.visibilityString(this.visibility) : "");
        parcel.writeString(this.label);
        parcel.writeSerializable(this.score);
        parcel.writeSerializable(this.weight);
        parcel.writeSerializable(this.rank);
        parcel.writeSerializable(this.ratio);
        parcel.writeString(this.tag);
        parcel.writeString(this.caption);
        parcel.writeString(this.hashtag);
        parcel.writeString(this.source);
        parcel.writeString(this.locale);
        parcel.writeSerializable(this.minValue);
        parcel.writeSerializable(this.maxValue);
        parcel.writeSerializable(this.attachments);
        parcel.writeSerializable(this.extras);
    }
}
