/*
 * Moves a view vertically in step with an IME insets animation, from currentOffset toward zero.
 */
package app.sheetui;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

// A helper for animating the IME insets
public final class ImeInsetsAnimator {

  public final View view;

  public int hiddenOffset;
  public int currentOffset;
  public WindowInsets lastInsets;
  public final int[] tempLocation = new int[2];

  public ImeInsetsAnimator(View view) {
    this.view = view;
  }

  public final void onInsetsAnimationProgress(
      WindowInsetsCompat platformAnimation, List<WindowInsetsAnimationCompat> animations) {
    for (WindowInsetsAnimationCompat animation : animations) {
      // 8 is the IME inset type
      if ((animation.getTypeMask() & 8) != 0) {
        // The offset is linear in the interpolated fraction: with currentOffset 300 and fraction
        // 0.25, round(-75) + 300 = 225, and fraction 1 gives 0. Only the first IME animation is
        // used.
        view.setTranslationY(
            Math.round(animation.getInterpolatedFraction() * (0 - currentOffset)) + currentOffset);
        break;
      }
    }
  }

}
