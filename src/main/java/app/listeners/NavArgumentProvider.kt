/*
 * Resolves a value chosen by kind from a receiver. Kinds 0 to 7 look up a navigation back stack
 * entry of the receiver fragment, using index as the destination id. All other kinds, negative
 * ones included, read the receiver as a descriptor and return its value parameter at position
 * index.
 */
package app.listeners

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment as ViewFinder
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as d_2

class NavArgumentProvider(
    private val receiver: Any,
    private val index: Int,
    private val kind: Int,
) : () -> Any? {

    // Kinds above 7 read a value parameter from a descriptor instead of a back stack entry.
    override fun invoke() = when (kind) {
        0 -> navArgument()
        1 -> navArgument()
        2 -> navArgument()
        3 -> navArgument()
        4 -> navArgument()
        5 -> navArgument()
        6 -> navArgument()
        7 -> navArgument()
        else -> (receiver as d_2).valueParameters[index]
    }

    /**
     * Every branch makes the same call, so kind does not change the result; getBackStackEntry
     * throws if no entry with that id is on the back stack.
     */
    private fun navArgument() = when (kind) {
        0 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        1 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        2 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        3 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        4 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        5 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        6 -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
        else -> ViewFinder.findNavController(receiver as Fragment).getBackStackEntry(index)
    }
}
