package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * The nav controller of the screen a tab sits in: a fragment shown by a screen's own
 * NavHostFragment (the chats list inside the conversations list) navigates with the actions of that
 * screen's destination, so the controller hosting that screen is returned. Null when the fragment
 * is not hosted that way or the screen has no nav controller.
 */
fun Fragment.findNavControllerOrNull(): NavController? {
    val screen = (parentFragment as? NavHostFragment)?.parentFragment ?: return null
    return try {
        screen.findNavController()
    } catch (e: IllegalStateException) {
        null
    }
}
