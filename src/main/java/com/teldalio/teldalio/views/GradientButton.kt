/*
 * Ties the button's opacity to its enabled state on every setEnabled call.
 */
package com.teldalio.teldalio.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's main call-to-action button; it dims while disabled. */
open class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // 1 when enabled, 0.5 when disabled; any alpha set elsewhere is overwritten on the next
        // call.
        alpha = if (enabled) 1f else 0.5f
    }
}
