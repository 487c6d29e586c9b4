/*
 * Extension helpers for a RecyclerView: keyboard visibility is reported through a window-insets
 * listener and a global-layout dispatcher, and the scroll and padding helpers work from the
 * adapter's item count and the current padding.
 */
package com.teldalio.teldalio.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

private fun onKeyboardInsetsChanged(
    onKeyboardVisibilityChanged: (Boolean) -> Unit,
    view: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {

    onKeyboardVisibilityChanged(insets.isVisible(WindowInsetsCompat.Type.ime()))
    // Insets are returned unconsumed, so the view still applies them normally.
    return insets
}

internal fun notifyKeyboardVisibility(
    onKeyboardVisibilityChanged: (Boolean) -> Unit, view: RecyclerView
) {
    onKeyboardVisibilityChanged(view.isKeyboardVisible())
}

fun RecyclerView.addOnKeyboardVisibilityListener(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { view, insets ->
        onKeyboardInsetsChanged(onKeyboardVisibilityChanged, view, insets)
    }

    addOnGlobalLayoutListenerWhileAttached(GlobalLayoutDispatcher(onKeyboardVisibilityChanged, this, 1))
}

fun RecyclerView.scrollToBottom(smooth: Boolean = true, inverted: Boolean = false) {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        // Inverted targets the last index, so 10 items scroll to 9; otherwise the target is
        // position 0. An empty or missing adapter means no scroll.
        if (smooth) smoothScrollToPosition(if (inverted) count - 1 else 0)
        else scrollToPosition(if (inverted) count - 1 else 0)
    }
}

fun RecyclerView.scrollToTop(smooth: Boolean = true) {
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        if (smooth) smoothScrollToPosition(0)
        else scrollToPosition(0)
    }
}

fun RecyclerView.setBottomPadding(padding: Int) {
    // Only the bottom padding changes; the other three sides are kept.
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}
