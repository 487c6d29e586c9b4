/*
 * Titled section header row of the blocked-list adapter, equal to another such row only when the
 * titles match; a null title equals only another null title.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderItem2 extends BlockedListItem {
    public final String title;

    public SectionHeaderItem2(String title) {
        this.title = title;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionHeaderItem2)) {
            return false;
        }
        SectionHeaderItem2 that = (SectionHeaderItem2) other;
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
