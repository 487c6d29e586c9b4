package types.bounds;

import captured.CapturedTypeConstructor;

import kotlin.jvm.internal.Intrinsics;

import typesystem.KotlinType;
import typesystem.SimpleTypeProjection;
import typesystem.TypeConstructor;
import typesystem.TypeProjection;
import typesystem.TypeSubstitution;
import typesystem.Variance;

/**
 * Substitution that only replaces captured type constructors, handing back the projection they
 * were captured from.
 */
public final class TypeProjectionSubstitution extends TypeSubstitution {
   @Override
   public final TypeProjection get(TypeConstructor key) {
      Intrinsics.checkNotNullParameter(key, "key");
      CapturedTypeConstructor capturedConstructor;
      if (key instanceof CapturedTypeConstructor) {
         capturedConstructor = (CapturedTypeConstructor)key;
      } else {
         capturedConstructor = null;
      }

      if (capturedConstructor == null) {
         return null;
      } else {
         // A star projection is replaced by an out-projection of its type
         if (capturedConstructor.getProjection().isStarProjection()) {
            Variance variance = Variance.OUT_VARIANCE;
            KotlinType type = capturedConstructor.getProjection().getType();
            return new SimpleTypeProjection(type, variance);
         } else {
            return capturedConstructor.getProjection();
         }
      }
   }
}
