/*
 * Day separator row in the chat list, equal to another separator only when both hold the same
 * date.
 */
package app.callhistory;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSeparatorItem extends ChatListItem {
    public final LocalDate date;

    public TimeSeparatorItem(LocalDate date) {
        this.date = date;
    }

    public final boolean equals(Object other) {
        if (other instanceof TimeSeparatorItem) {
            if (Intrinsics.areEqual(this.date, ((TimeSeparatorItem) other).date)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The constructor does not check for a null date, and a null date makes this throw
        // NullPointerException.
        return this.date.hashCode();
    }

    public final String toString() {
        return "TimeSeparator(date=" + this.date + ")";
    }
}
