/*
 * Keeps one inflated row's views together: the constructor stores them unchanged in public final
 * fields, and getRoot hands back the stored root, as ViewBinding requires.
 */
package app.bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding of layout_call_translation_listening: the call screen's "listening" header row.
 */
public final class IncludedLayouts implements ViewBinding {
  public final ConstraintLayout root;
  /**
   * Callers reach the indicator and its container directly through these fields; nothing here
   * checks them for null.
   */
  public final AVLoadingIndicatorView avi;
  public final FrameLayout spinnerContainerFrameLayout;

  public IncludedLayouts(ConstraintLayout root, AVLoadingIndicatorView avi, FrameLayout spinnerContainerFrameLayout) {
    this.root = root;
    this.avi = avi;
    this.spinnerContainerFrameLayout = spinnerContainerFrameLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
