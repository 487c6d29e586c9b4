/*
 * Header row model for the contact picker. Every instance built by this constructor holds the same
 * constant in unused, so all HeaderItem2 values are equal, share one hash code and print the same
 * text.
 */
package app.callhistory;


import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem2 extends ContactPickerItem {
    public final String unused;

    public HeaderItem2() {
        // The only constructor assigns the same constant, which is what makes every instance
        // compare equal.
        unused = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unused, ((HeaderItem2) obj).unused)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.unused.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Header(unused=").append(this.unused).append(')').toString();
    }
}
