/*
 * Runs as a no-argument callback: action 0 approves translations on the view model and then
 * applies them to the fragment, while any other action rejects them.
 */
package app.call.ui

import com.teldalio.teldalio.fragments.main.calls.CallFragment
import kotlin.jvm.functions.Function0

class CallActionLambda(val fragment: CallFragment, val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.callViewModel.approveTranslations()
                CallFragment.applyTranslationOn(fragment)
            }

            else -> fragment.callViewModel.rejectTranslations()
        }
    }
}
