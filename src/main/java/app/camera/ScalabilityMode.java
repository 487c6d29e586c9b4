/*
 * Value type for a scalability mode made of spatial and temporal layer counts plus a suffix.
 * PATTERN describes the accepted text form: "L", a digit, "T", a digit and an optional "h", "_KEY"
 * or "_KEY_SHIFT". For example "L3T3_KEY" captures 3, 3 and "_KEY". Equality and hashing use all
 * three fields.
 */
package app.camera;

public final class ScalabilityMode {
    public static final Companion Companion = new Companion();
    public static final kotlin.text.Regex PATTERN = new kotlin.text.Regex("L(\\d)T(\\d)(h|_KEY|_KEY_SHIFT)?");
    public final int spatial;
    public final int temporal;
    public final String suffix;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Object obj2 = obj;
        if (!(obj2 instanceof ScalabilityMode)) {
            return false;
        }
        ScalabilityMode scalabilityMode = (ScalabilityMode) obj2;
        if (this.spatial != scalabilityMode.spatial || this.temporal != scalabilityMode.temporal || !kotlin.jvm.internal.Intrinsics.areEqual(this.suffix, scalabilityMode.suffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (spatial * 31 + temporal) * 31 + suffix hash; for spatial 1, temporal 2,
        // suffix "h" that is (31 + 2) * 31 + 104 = 1127.
        return this.suffix.hashCode() + (Integer.hashCode(this.temporal) + Integer.hashCode(this.spatial) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ScalabilityMode(spatial=");
        stringBuilder.append(this.spatial);
        stringBuilder.append(", temporal=");
        stringBuilder.append(this.temporal);
        stringBuilder.append(", suffix=");
        return stringBuilder.append(this.suffix).append(')').toString();
    }

    public ScalabilityMode(int i, int i2, String str) {
        // The suffix must be non-null so equals and hashCode can use it without null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "suffix");
        this.spatial = i;
        this.temporal = i2;
        this.suffix = str;
    }

    public static final class Companion {
    }
}
