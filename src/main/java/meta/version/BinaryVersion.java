/*
 * Subclass of the Kotlin metadata BinaryVersion that holds a version as an int array; CURRENT is
 * 1.0.7.
 */
package meta.version;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class BinaryVersion extends kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion {
   public static final BinaryVersion CURRENT = new BinaryVersion(1, 0, 7);

   static {
      new BinaryVersion();
   }

   public BinaryVersion(int... numbers) {
      // The array is copied, so later writes to the caller's array do not change this version.
      super(Arrays.copyOf(numbers, numbers.length));
      Intrinsics.checkNotNullParameter(numbers, "numbers");
   }
}
