/*
 * Immutable value for the header of the group edit list. It holds the group image Uri and the
 * name, both possibly null, and builds equality, hash and text from exactly those two fields.
 */
package app.callhistory;

import android.net.Uri;


import java.util.Objects;

public final class GroupHeaderItem extends GroupEditItem {
    public final Uri groupImage;
    public final String groupName;

    public GroupHeaderItem(Uri uri, String str) {
        this.groupImage = uri;
        this.groupName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupHeaderItem)) {
            return false;
        }
        GroupHeaderItem groupHeaderItem = (GroupHeaderItem) obj;
        // Objects.equals treats two null images or two null names as equal, so headers that are
        // both empty compare equal.
        if (!Objects.equals(this.groupImage, groupHeaderItem.groupImage)) {
            return false;
        }
        return Objects.equals(this.groupName, groupHeaderItem.groupName);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.groupImage;
        // A null field counts as 0, so a header with both fields null hashes to 0. Otherwise the
        // hash is 31 times the image hash plus the name hash.
        int iHashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String str = this.groupName;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders as Header(groupImage=..., groupName=...), with a null field printed as null.
        StringBuilder sb2 = new StringBuilder("Header(groupImage=");
        sb2.append(this.groupImage);
        sb2.append(", groupName=");
        return sb2.append(this.groupName).append(')').toString();
    }
}
