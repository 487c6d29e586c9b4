/*
 * Parcelable bag of share fields: title, text, link, subject, sender, flags, a list of items and a
 * map of headers. The Parcel constructor first runs the default constructor, then overwrites each
 * field in exactly the order writeToParcel wrote them. The items list goes through Java
 * serialization. Headers are written as a count followed by key and value strings.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;


public final class ShareBundle implements Parcelable {
    /**
     * Android uses this creator to rebuild bundles from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) { return new ShareBundle(parcel); }
        public Object[] newArray(int size) { return new ShareBundle[size]; }
    };
    public final ArrayList items;
    public int flags;
    public String link;
    public String text;
    public final HashMap headers;
    public String sender;
    public String subject;
    public String title;

    /**
     * Defaults: title "Share", zero flags, and empty strings and collections for everything else.
     */
    public ShareBundle() {
        this.items = new ArrayList();
        this.title = "Share";
        this.headers = new HashMap();
        this.text = "";
        this.link = "";
        this.flags = 0;
        this.subject = "";
        this.sender = "";
    }

    public ShareBundle(Parcel parcel) {
        // Calling this() first creates the final items list and headers map that the rest of the
        // constructor fills.
        this();
        this.title = parcel.readString();
        this.text = parcel.readString();
        this.link = parcel.readString();
        this.subject = parcel.readString();
        this.sender = parcel.readString();
        this.flags = parcel.readInt();
        // Items arrive as one serialized ArrayList and are copied into the list created by this().
        ArrayList arrayList = (ArrayList) parcel.readSerializable();
        this.items.addAll(arrayList);
        // Reads back the count prefix written by writeToParcel, then that many key/value string
        // pairs.
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            this.headers.put(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.text);
        parcel.writeString(this.link);
        parcel.writeString(this.subject);
        parcel.writeString(this.sender);
        parcel.writeInt(this.flags);
        parcel.writeSerializable(this.items);
        HashMap hashMap = this.headers;
        // Writing the size first lets the reader know how many pairs follow; for example {"a":
        // "1"} becomes 1, "a", "1".
        parcel.writeInt(hashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }
}
