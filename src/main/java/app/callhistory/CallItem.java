/*
 * Wraps one HistoryCall as a call-row element of the call-history list, with value equality: two
 * CallItem objects are equal, and hash alike, exactly when their wrapped calls are equal.
 */
package app.callhistory;

import com.teldalio.teldalio.models.api.calls.HistoryCall;

import kotlin.jvm.internal.Intrinsics;

public final class CallItem extends CallListItem {
    public final HistoryCall item;

    public CallItem(HistoryCall historyCall) {
        // Rejects a null call, so hashCode and toString never see null.
        Intrinsics.checkNotNullParameter(historyCall, "item");

        this.item = historyCall;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            result = false;
            if (obj instanceof CallItem) {
                if (Intrinsics.areEqual(this.item, ((CallItem) obj).item)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Call(item=" + this.item + ")";
    }
}
