/*
 * Pairs one user agent with its list of used dates. Equality and hashing cover both fields.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
    public final String userAgent;
    public final List usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null agent is rejected here because equals, hashCode and toString all dereference it.
        // usedDates gets no such check, so a null list would fail later in equals or hashCode.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            String str = heartBeatResult.userAgent;
            if (!this.userAgent.equals(str) || !this.usedDates.equals(heartBeatResult.usedDates)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by XOR and multiplication by 1000003. Equal agent and dates give
        // equal hashes, and swapping the two values would change the result.
        return ((1000003 ^ this.userAgent.hashCode()) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
