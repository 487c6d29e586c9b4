/*
 * Type substitution that maps captured type constructors back to their stored projections and
 * gives null for any other constructor. Captured star projections become out-projections of the
 * star's type.
 */
package types.bounds;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class TypeProjectionSubstitution extends TypeConstructorSubstitution {
   @Override
   public final TypeProjection get(TypeConstructor key) {
      Intrinsics.checkNotNullParameter(key, "key");
      CapturedTypeConstructor capturedConstructor;
      if (key instanceof CapturedTypeConstructor) {
         capturedConstructor = (CapturedTypeConstructor)key;
      } else {
         capturedConstructor = null;
      }

      // Keys that are not CapturedTypeConstructor yield null, so only captured constructors
      // receive a projection.
      if (capturedConstructor == null) {
         return null;
      } else {
         // A star projection is replaced by an out-projection of its type
         if (capturedConstructor.getProjection().isStarProjection()) {
            Variance variance = Variance.OUT_VARIANCE;
            KotlinType type = capturedConstructor.getProjection().getType();
            return new TypeProjectionImpl(variance, type);
         } else {
            // A non-star projection is returned exactly as stored and keeps its variance; for
            // example, an in-projection stays an in-projection.
            return capturedConstructor.getProjection();
         }
      }
   }
}
