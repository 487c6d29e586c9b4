package com.teldalio.teldalio.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref.BooleanRef as w

// Layout listener shared by two callbacks; kind 0 selects the data binding one, any other the recycler view one.
class GlobalLayoutDispatcher(
    val target: Any,
    val view: View,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass. target and view must have the types that kind selects, or the
     * casts throw ClassCastException.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> requestInsetsIfKeyboardChanged(target as w, view)
            else -> notifyKeyboardVisibility(target as Function1<Boolean, Unit>, view as RecyclerView)
        }
    }
}
