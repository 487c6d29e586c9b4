/*
 * Helpers for grouped list sections. One removes a direct child by id, and the other styles a row
 * by its place in a card group. setupSectionItem sets the container's vertical margins, the
 * separator visibility and a background shape for each CardPosition. Adjacent rows then draw as
 * one card, with the wider gap only at the group's outer edges.
 */
package com.teldalio.teldalio.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.callhistory.CardPosition
import com.teldalio.teldalio.R

fun ViewGroup.removeViewById(viewId: Int): Boolean {
    // findViewById searches the whole subtree, so the parent check limits removal to direct
    // children. A nested match or an absent id returns false and changes nothing.
    val view = findViewById<View>(viewId)
    return if (view != null && view.parent == this) {
        removeView(view)
        true
    } else {
        false
    }
}

fun setupSectionItem(
    position: CardPosition,
    containerConstraintLayout: ConstraintLayout,
    separator: View,
    root: View
) {
    when (position) {
        CardPosition.TOP -> {
            // Reassigning layoutParams triggers a new layout. If the params are not
            // ConstraintLayout params, margins are skipped but the separator and background still
            // change.
            val lp = containerConstraintLayout.layoutParams as? ConstraintLayout.LayoutParams
            lp?.topMargin = 16.px
            lp?.bottomMargin = 2.px
            lp?.let { containerConstraintLayout.layoutParams = it }
            separator.visibility = View.VISIBLE
            root.setBackgroundResource(R.drawable.bg_list_section_top)
        }

        CardPosition.MIDDLE -> {
            val lp = containerConstraintLayout.layoutParams as? ConstraintLayout.LayoutParams
            lp?.topMargin = 5.px
            lp?.bottomMargin = 2.px
            lp?.let { containerConstraintLayout.layoutParams = it }
            separator.visibility = View.VISIBLE
            root.setBackgroundResource(R.drawable.bg_list_section_middle)
        }

        CardPosition.BOTTOM -> {
            val lp = containerConstraintLayout.layoutParams as? ConstraintLayout.LayoutParams
            lp?.topMargin = 5.px
            lp?.bottomMargin = 16.px
            lp?.let { containerConstraintLayout.layoutParams = it }
            // INVISIBLE, unlike GONE, keeps the separator's space in the layout while hiding it on
            // the last row.
            separator.visibility = View.INVISIBLE
            root.setBackgroundResource(R.drawable.bg_list_section_bottom)
        }

        // A lone row takes the top's 16 above and the bottom's 16 below, with no separator.
        CardPosition.SINGLE -> {
            val lp = containerConstraintLayout.layoutParams as? ConstraintLayout.LayoutParams
            lp?.topMargin = 16.px
            lp?.bottomMargin = 16.px
            lp?.let { containerConstraintLayout.layoutParams = it }
            separator.visibility = View.INVISIBLE
            root.setBackgroundResource(R.drawable.bg_list_section_single)
        }
    }
}
