package app.callhistory;

import app.dispatch.StringBuilders;
import xh.a_2;

/**
 * AdapterRow header with no content: unused always holds the same empty string, so equals,
 * hashCode and toString rest only on that constant.
 */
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
        if (!a_2.N(this.unused, that.unused)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.unused.hashCode();
    }

    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Header(unused="), this.unused, ')');
    }
}
