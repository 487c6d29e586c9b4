/*
 * On each animation frame, routes the animator's current value to the target chosen at
 * construction. The target is cast on every frame, so it must match the type or a
 * ClassCastException follows.
 */
package app.sheetui;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import runtime.Checks;

import shape.SheetShapeDrawable;
import shape.SheetShapeState;

// Applies an animated value to a bottom sheet's shape, a text input layout or a circular
// progress bar; the type selects which kind of target is updated.
public final class UpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final int type;
  public final Object target;

  public UpdateAnimatorListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (type) {
      case 0:
        // The cast assumes the animator produces Float values.
        float value = (float) animation.getAnimatedValue();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
        SheetShapeDrawable materialShapeDrawable = bottomSheetBehavior.i;
        if (materialShapeDrawable != null) {
          SheetShapeState mState = materialShapeDrawable.drawableState;
          // An unchanged value is skipped, so that frame neither rebuilds the path nor redraws.
          if (mState.interpolation != value) {
            mState.interpolation = value;
            // Marks the path dirty and then invalidates, so the drawable is redrawn with the new
            // interpolation.
            materialShapeDrawable.pathDirty = true;
            materialShapeDrawable.invalidateSelf();
          }
        }
        break;
      case 1:
        ((TextInputLayout) target).m1.k((float) animation.getAnimatedValue());
        break;
      default:
        // Unlike the other cases, values that are not a Float are ignored here instead of
        // throwing.
        Checks.checkNotNull(animation, "animation");
        Object animatedValue = animation.getAnimatedValue();

        if (!(animatedValue instanceof Float)) {
          animatedValue = null;
        }

        Float progress = (Float) animatedValue;
        if (progress != null) {
          float floatValue = progress.floatValue();

          CircularProgressBar circularProgressBar = (CircularProgressBar) target;

          if (circularProgressBar.getIndeterminateMode()) {
            CircularProgressBar.b(circularProgressBar, floatValue);
          } else {
            circularProgressBar.setProgress(floatValue);
          }

          if (circularProgressBar.getIndeterminateMode()) {
            // Maps progress on a 0 to 100 scale to degrees: 25 gives 90, and e(s0) picks the sign,
            // so c receives 360 or 180.
            float degrees = (floatValue * 360) / 100;

            float progressAnimationDirection =
                    CircularProgressBar.e(circularProgressBar.s0) ? degrees : -degrees;

            CircularProgressBar.c(
                    circularProgressBar,
                270.0f + progressAnimationDirection);
          }
        }
    }
  }
}
