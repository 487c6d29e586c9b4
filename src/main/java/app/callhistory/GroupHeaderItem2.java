/*
 * Header element that holds an optional group image and name, compared and hashed by both values,
 * with either one allowed to be null.
 */
package app.callhistory;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class GroupHeaderItem2 extends ListHeader {
    public final Uri groupImage;
    public final String groupName;

    public GroupHeaderItem2(Uri uri, String str) {
        this.groupImage = uri;
        this.groupName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            result = false;
            if (obj instanceof GroupHeaderItem2) {
                GroupHeaderItem2 groupHeaderItem2 = (GroupHeaderItem2) obj;
                // The image is compared first; the name decides only when the images match, so a
                // difference in either makes the objects unequal.
                if (Intrinsics.areEqual(this.groupImage, groupHeaderItem2.groupImage)) {
                    result = Intrinsics.areEqual(this.groupName, groupHeaderItem2.groupName);
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.groupImage;
        int imageHash = uri == null ? 0 : uri.hashCode();
        String str = this.groupName;
        // A null field counts as 0: with a null image and the name "a", the result is 0 * 31 + 97
        // = 97.
        return (imageHash * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Header(groupImage=" + this.groupImage + ", groupName=" + this.groupName + ')';
    }
}
