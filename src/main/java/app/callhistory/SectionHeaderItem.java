/*
 * A ForwardItem section header identified by its title alone. Two headers with equal titles are
 * equal and share a hash code.
 */
package app.callhistory;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderItem extends ForwardItem {

    public final String title;

    public SectionHeaderItem(String str) {

        // The title is stored unchecked, but hashCode calls title.hashCode(), so the title must be
        // non-null.
        this.title = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionHeaderItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((SectionHeaderItem) obj).title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "SectionHeader(title=" + this.title + ')';
    }
}
