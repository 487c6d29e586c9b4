/*
 * Dispatches taps on the quick chat details screen by the action code given when the listener is
 * built. Copy and share read quickChatUrl from the conversation in the navigation arguments.
 * Closing sends a delete through the ViewModel, and QuickChatDetailsResultCollector later reports
 * the outcome.
 */
package app.quickchat

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.quickchats.QuickChatDetailsFragment
import com.teldalio.teldalio.utils.copyTextToClipboard
import com.teldalio.teldalio.utils.shareLink
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.launch

// action 0 goes back, 1 copies the link, 2 shares it, anything else closes the quick chat
class QuickChatDetailsClickListener(private val action: Int, private val fragment: QuickChatDetailsFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                // When quickChatUrl is null, nothing is copied and no toast is shown.
                fragment.getArgs().conversation.quickChatUrl?.let {
                    fragment.requireContext().copyTextToClipboard("Teldalio quick chat", it)
                    // requireContext throws if the fragment is detached; the share branch avoids
                    // this by using the nullable context.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // Unlike copy, this passes quickChatUrl even when it is null. A null context skips
                // sharing altogether.
                fragment.context?.shareLink(fragment.getArgs().conversation.quickChatUrl)
            }
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // A null conversation id skips the whole close path, so no spinner is shown and no
                // delete is sent.
                fragment.getArgs().conversation.id?.let {
                    val id = it.toInt()
                    // QuickChatDetailsResultCollector hides this progress bar when
                    // closeQuickChatResult emits.
                    fragment.showProgressBar()
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.delete(id) }
                }
            }
        }
    }
}
