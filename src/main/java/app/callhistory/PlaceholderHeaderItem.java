/*
 * Header row of the adapter-row list that carries no data. Its field is always empty, so all
 * instances are equal with one hash, and toString prints the same Header prefix as HeaderItem3.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderHeaderItem extends AdapterRow {
    public final String unused;

    public PlaceholderHeaderItem() {
        unused = "";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaceholderHeaderItem)) {
            return false;
        }
        PlaceholderHeaderItem that = (PlaceholderHeaderItem) other;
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
