package com.teldalio.teldalio.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that tells a listener when the user pastes into it, instead of pasting itself. */
class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var pasteListener: (() -> Unit)? = null

    fun setPasteListener(listener: () -> Unit) {
        pasteListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = pasteListener
        if (id == android.R.id.paste && listener != null) {
            listener()
            return true
        }
        return super.onTextContextMenuItem(id)
    }
}
