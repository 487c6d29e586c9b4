/*
 * Header row of the blocked-list adapter that carries no data. Its only field is always the empty
 * string, so any two HeaderItem3 instances are equal and share one hash code.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem3 extends BlockedListItem {
    public final String unused;

    public HeaderItem3() {
        unused = "";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem3)) {
            return false;
        }
        HeaderItem3 that = (HeaderItem3) other;
        if (!Intrinsics.areEqual(this.unused, that.unused)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.unused.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Header(unused=").append(this.unused).append(')').toString();
    }
}
