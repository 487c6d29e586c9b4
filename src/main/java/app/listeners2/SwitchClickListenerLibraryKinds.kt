/*
 * Handles clicks for one shared click listener, choosing the action by kind and casting target to
 * the type that kind expects. Kinds 0 and 2 rebuild the player's track parameters and close the
 * settings window. Kind 1 opens one of two settings submenus, chosen by the clicked row's
 * position. Kinds 20 to 25 act on dialogs and text-field icons, and the remaining kinds remove an
 * overlay from the window manager.
 */
package app.listeners2

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import app.overlay.view.SoftUpdateOverlay
import app.overlay.view.SystemMessageOverlay
import com.teldalio.teldalio.R
import com.google.android.material.datepicker.l_2
import dialogs.CancelableDialog
import inputfield.EditController
import inputfield.PasswordVisibilityController
import inputfield.ToggleController
import media.CommandPlayer
import playback.PlayerEngine
import profile.ProfileDialogFragment
import trackselection.TrackParameters
import trackselection.TrackParametersBuilder

// Library code that R8 merged into SwitchClickListener's shared click-listener class (kinds 0, 1, 2:
// media3 PlayerControlView's settings window; kinds 20, 21: the Facebook SDK's web dialog close button
// and device-auth dialog cancel button; kinds 22 to 25: Material TextInputLayout's end icons; kind 26
// and every kind above: the Semaphr update-gate overlays). It needs those libraries' internal
// classes or an SDK that is not served, so it stays out of the build (build-excludes.txt); the app's
// kinds stay in SwitchClickListener.
internal fun SwitchClickListener.onLibraryKindClick(view: View?) {
        // Any kind not listed, including 3 to 19, takes the else branch and casts target to
        // SystemMessageOverlay.
        when (kind) {
            0 -> {
                val c = target as TrackOptionsAdapter
                val controls = c.controls
                val selector = controls.player
                // Without command 29 the click does nothing, and the settings window stays open.
                if (selector != null && (selector as CommandPlayer).hasCommand(29)) {
                    val base = (controls.player as PlayerEngine).currentTrackParameters()
                    val player = controls.player
                    // The builder is seeded with the current parameters, so settings other than
                    // those for track type 1 are kept.
                    val b = TrackParametersBuilder(base)
                    b.clearOverrides(1)
                    b.enableTrackType(1)
                    (player as PlayerEngine).applyTrackParameters(TrackParameters(b))
                    val name = controls.resources.getString(R.string.exo_track_selection_auto)
                    // Index 1 of subTexts gets the automatic-selection label before the window
                    // closes.
                    controls.settingsAdapter.subTexts[1] = name
                    controls.settingsWindow.dismiss()
                }
            }
            1 -> {
                val holder = target as SettingsItemHolder
                // position of this item within the adapter it is bound to, or -1
                var n = -1
                // n stays -1 unless the holder is bound to the adapter now set on its
                // RecyclerView. For example, a holder left over after an adapter swap yields -1
                // and just dismisses the window.
                if (holder.boundAdapter != null) {
                    val recyclerView = holder.ownerRecyclerView
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val adapterPosition = recyclerView.H(holder)
                            if (adapterPosition != -1 && holder.boundAdapter === adapter) {
                                n = adapterPosition
                            }
                        }
                    }
                }
                val controls = holder.controls
                // Row 0 opens the first submenu, row 1 the second, and any other position, -1
                // included, closes the window.
                when (n) {
                    0 -> controls.showSettingsWindow(controls.firstSettingAdapter, controls.anchorView)
                    1 -> controls.showSettingsWindow(controls.secondSettingAdapter, controls.anchorView)
                    else -> controls.settingsWindow.dismiss()
                }
            }

            2 -> {
                val c = target as TrackOptionsAdapter
                val controls = c.controls
                val selector = controls.player
                if (selector != null && (selector as CommandPlayer).hasCommand(29)) {
                    val base = (controls.player as PlayerEngine).currentTrackParameters()
                    val player = controls.player
                    val b = TrackParametersBuilder(base)
                    b.clearOverrides(3)
                    // -3 is ~2 in two's complement: every bit set except the bit of value 2.
                    b.trackTypeFlags = -3
                    (player as PlayerEngine).applyTrackParameters(TrackParameters(b))
                    controls.settingsWindow.dismiss()
                }
            }
            20 -> {
                val f = target as CancelableDialog
                f.cancel()
            }
            21 -> {
                val f = target as ProfileDialogFragment
                f.close()
            }
            22 -> {
                val f = target as l_2
                f.j()
            }
            23 -> {
                val h = target as ToggleController
                // Without an EditText nothing happens; refreshState runs only after the text is
                // cleared.
                h.editText?.let {
                    it.text?.clear()
                    h.refreshState()
                }
            }
            24 -> {
                val h = target as EditController
                h.onIconClick()
            }
            25 -> {
                val h = target as PasswordVisibilityController
                val editText = h.editText
                if (editText != null) {
                    // The selection end is read before the method changes and restored afterwards,
                    // unless it is negative, so the cursor keeps its place.
                    val selectionEnd = editText.selectionEnd
                    val isMasked = editText.transformationMethod is PasswordTransformationMethod
                    // This toggles the mask: masked text gets null and shows plainly, while plain
                    // text gets the password method.
                    val method = if (!isMasked) PasswordTransformationMethod.getInstance() else null
                    editText.transformationMethod = method
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    h.refreshState()
                }
            }
            26 -> {
                val h = target as SoftUpdateOverlay
                try {
                    // "window" is the value of Context.WINDOW_SERVICE. removeView throws
                    // IllegalArgumentException for a view that is not attached, so a repeated
                    // click is ignored.
                    val wn = h.context.getSystemService("window") as WindowManager
                    wn.removeView(h)
                } catch (e: IllegalArgumentException) {
                    // the overlay is not attached anymore
                }
            }
            else -> {
                // This does the same removal as kind 26, for the other overlay type.
                val h = target as SystemMessageOverlay
                try {
                    val wn = h.context.getSystemService("window") as WindowManager
                    wn.removeView(h)
                } catch (e: IllegalArgumentException) {
                    // the overlay is not attached anymore
                }
            }
        }
}
