/*
 * Returns either the fragment's argument bundle or the fragment itself, chosen by the case number
 * fixed at construction.
 */
package app.contacts.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgumentsLambda(
    private val fragment: Fragment,
    private val caseId: Int
) : () -> Any {

    public override operator fun invoke(): Any = when (caseId) {
        // Cases 6 and 8 need arguments to be set; without them this call throws
        // IllegalStateException.
        6 -> {
            val args: Bundle? = fragment.arguments
            args ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }

        // Cases 7, 9 and all other numbers return the fragment itself.
        7 -> fragment
        8 -> {
            val args: Bundle? = fragment.arguments
            args ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }

        9 -> fragment
        else -> fragment
    }
}
