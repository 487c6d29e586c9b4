/*
 * A CallListItem whose only field is set to one fixed constant in the constructor. As a result,
 * all instances are equal to each other and share the same hash code.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class UnusedHeader extends CallListItem {

    public final String unused;

    public UnusedHeader() {
        this.unused = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnusedHeader)) {
            return false;
        }
        UnusedHeader unusedHeader = (UnusedHeader) obj;
        return Intrinsics.areEqual(this.unused, unusedHeader.unused);
    }

    @Override
    public int hashCode() {
        return this.unused.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label Header together with the stored field.
        return "Header(unused=" + this.unused + ')';
    }
}
