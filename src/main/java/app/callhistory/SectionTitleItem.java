/*
 * Titled section row of the contact list, equal to another such row only when the titles match.
 * Its toString uses the SectionHeader prefix, the same text as SectionHeaderItem2.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleItem extends ContactListItem2 {
    public final String title;

    public SectionTitleItem(String title) {
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionTitleItem)) {
            return false;
        }
        SectionTitleItem that = (SectionTitleItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null title, which the constructor accepts, makes this throw NullPointerException.
        return this.title.hashCode();
    }

    public final String toString() {
        return new StringBuilder("SectionHeader(title=").append(this.title).append(')').toString();
    }
}
