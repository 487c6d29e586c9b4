/*
 * Pair of a lower and an upper value held in final fields, with equals, hashCode and toString all
 * based on both values.
 */
package types.bounds;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
   public final Object lower;
   public final Object upper;

   public ApproximationBounds(Object lower, Object upper) {
      this.lower = lower;
      this.upper = upper;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApproximationBounds)) {
         return false;
      } else {
         ApproximationBounds otherBounds = (ApproximationBounds)other;
         // Intrinsics.areEqual accepts nulls, so two null lower values count as equal.
         if (!Intrinsics.areEqual(this.lower, otherBounds.lower)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.upper, otherBounds.upper);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.lower;
      int upperHash = 0;
      int lowerHash;
      if (value == null) {
         lowerHash = 0;
      } else {
         lowerHash = value.hashCode();
      }

      value = this.upper;
      if (value != null) {
         upperHash = value.hashCode();
      }

      // Combines the two hashes as lower*31 + upper, with null hashing to 0. For example, hashes 2
      // and 5 give 67. Equal pairs have equal component hashes, so this stays consistent with
      // equals.
      return lowerHash * 31 + upperHash;
   }

   @Override
   public final String toString() {
      return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
   }
}
