/*
 * Handles values emitted by conversation flows, with the eventType fixed at construction deciding
 * how each value is cast and what the UI does with it. Types 0 to 4 treat the value as a Message
 * and show its actions, and types 0 and 4 also scroll the list. Type 5 clears the progress and
 * feedback views, and type 6 opens or shares a File. Any other type expects a Pair of User and
 * PermissionCheckResult, then shows an error, asks for microphone permission or opens the call, or
 * opens the subscription screen. The casts are unchecked, so a value that doesn't match the type
 * throws ClassCastException.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.call.PermissionCheckResult
import app.di.ShowCallAction
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.hideFeedbackView
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.isIntentSafe
import com.teldalio.teldalio.utils.openFile
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.scrollToBottom
import com.teldalio.teldalio.utils.shareFile
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * The handler has no state beyond these two values, so each flow gets its own instance with a
 * fixed type; for example, ConversationFlowCollector builds one with type 0 for the read flow.
 */
class ConversationEventHandler(
    val fragment: ConversationFragmentBase,
    val eventType: Int
) : FlowCollector<Any?> {

    /**
     * Every emission is routed only by eventType and never by the value's own class, so a null
     * value or one of the wrong class fails at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (eventType) {
            0, 1, 2, 3, 4 -> handleMessage(value as Message)
            5 -> {
                fragment.run {
                    // The progress bar is hidden first, then the feedback view inside
                    // binding.rootLayout.
                    hideProgressBar()
                    hideFeedbackView(binding.rootLayout)
                }
            }
            6 -> {
                (value as File).apply {
                    fragment.hideProgressBar()
                    // With no context the comparison with true fails, so control goes to the share
                    // branch, whose safe call then does nothing.
                    if (fragment.context?.isIntentSafe(Uri.fromFile(this)) == true) {
                        fragment.context?.openFile(this)
                    } else {
                        fragment.context?.shareFile(this)
                    }
                }
            }
            else -> {
                (value as Pair<*, *>).apply {
                    // 0 shows an error, 1 starts the call, 2 opens the subscription screen
                    when((second as PermissionCheckResult).ordinal) {
                        // A failed check only shows a fixed dialog: nothing is navigated and no
                        // permission is requested.
                        0 -> {
                            fragment.showDialogWith(
                                "Error",
                                "Failed to check permissions."
                            )
                        }
                        1 -> {
                            (first as User).apply {
                                // RECORD_AUDIO is the only permission checked; the filter keeps
                                // just the denied ones, so an empty array means the call can start
                                // at once.
                                listOf(Manifest.permission.RECORD_AUDIO).filter {
                                    ContextCompat.checkSelfPermission(
                                        fragment.requireContext(), it
                                    ) == PackageManager.PERMISSION_DENIED
                                }.toTypedArray().let { deniedPermissions ->
                                    if (deniedPermissions.isNotEmpty()) {
                                        // The launcher receives only permission names, so the user
                                        // to call is stored on the fragment before it is launched.
                                        fragment.currentUser = this
                                        fragment.callPermissionLauncher.launch(deniedPermissions)
                                    } else {
                                        // The permission is already held, so the app navigates
                                        // straight to the call for this user through safeNavigate.
                                        ShowCallAction(
                                            this, null, false
                                        ).run {
                                            NavHostFragment.findNavController(fragment).safeNavigate(this)
                                        }
                                    }
                                }
                            }
                        }
                        // The User in the pair is ignored here; only the fixed subscription action
                        // is navigated.
                        2 -> {
                            ActionOnlyNavDirections(
                                R.id.action_showSubscription
                            ).run {
                                NavHostFragment.findNavController(fragment).safeNavigate(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is public, so it can be called with any eventType: 0 and every type above 3
     * scroll, and 1 to 3 only show actions.
     */
    fun handleMessage(message: Message) {
        when(eventType) {
            0 -> {
                Unit.apply {
                    ConversationFragmentBase.showMessageActions(fragment, message)
                    // isSending is read from the view model at the moment of the event and is
                    // passed along with the fixed true argument.
                    fragment.binding.recyclerView?.scrollToBottom(
                        true,
                        this@ConversationEventHandler.fragment.viewModel.isSending
                    )
                }
            }
            1, 2, 3 -> ConversationFragmentBase.showMessageActions(fragment, message)
            else -> {
                ConversationFragmentBase.showMessageActions(fragment, message)
                fragment.binding.recyclerView?.scrollToBottom(
                    true,
                    fragment.viewModel.isSending
                )
            }
        }
    }
}
