package com.teldalio.teldalio.utils

import android.app.Activity
import android.app.AlertDialog

/**
 * An IllegalStateException while building or showing is swallowed, and no dialog appears.
 */
fun Activity.showDialogWith(title: String, message: String) {
        try {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.show()
        } catch (e: IllegalStateException) { }
}
