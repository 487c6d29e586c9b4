/*
 * Handles taps on the new quick chat screen, with one listener per button and its behaviour fixed
 * by the action code. The create path only starts the request; the result comes back through
 * createQuickChatResult and NewQuickChatResultCollector.
 */
package app.quickchat

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.teldalio.teldalio.fragments.main.quickchats.NewQuickChatFragment
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel
import kotlinx.coroutines.launch

// action 0 is the create button, any other value navigates back
class NewQuickChatClickListener(private val action: Int, private val fragment: NewQuickChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // NewQuickChatResultCollector hides this progress bar when the result is emitted,
                // whether it succeeds or fails.
                fragment.showProgressBar()
                val viewModel = fragment.viewModel
                // The name is read at tap time, so it is whatever is in the field when the button
                // is pressed, including an empty string.
                val name = fragment.binding.nameEditText.text.toString()
                // send runs in viewModelScope, so it is tied to the ViewModel's lifetime and not
                // the view's. Its outcome reaches the UI only through the flow.
                viewModel.viewModelScope.launch { viewModel.send(name) }
            }
            else -> {
                // If the fragment has no view, the safe calls make the back tap do nothing.
                fragment.view?.findNavController()?.navigateUp()
            }
        }
    }
}
