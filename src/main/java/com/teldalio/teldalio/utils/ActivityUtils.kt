/*
 * Small Activity and Context helpers for showing an alert dialog with a title and message, opening
 * the soft keyboard on a view, and showing a short toast.
 */
package com.teldalio.teldalio.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Activity.showDialogWith(title: String, message: String) {
        // An IllegalStateException thrown while building or showing the dialog is caught and
        // dropped, so the call then shows nothing and returns normally.
        try {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.show()
        } catch (e: IllegalStateException) { }
}

/**
 * Focuses the view and opens the soft keyboard on it.
 */
fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
