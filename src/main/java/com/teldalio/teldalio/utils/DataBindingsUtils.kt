package com.teldalio.teldalio.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class DataBindingsUtils {
    companion object {
        fun getShapeColor(shapeColor: Int): Int {
            return shapeColor
        }

        fun setLayoutMarginBottom(view: View, dimen: Float) {
            // Throws ClassCastException unless the view sits in a ConstraintLayout.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = dimen.toInt()
            // Reassigning the params makes the view lay out again with the new margin.
            view.layoutParams = params
        }
    }
}
