/*
 * One click listener whose kind picks the action. Its two untyped arguments are cast per kind, so
 * callers must pass the matching types or the cast throws. Kind 0 sends an automatic message with
 * a user's contact. Kinds 1 to 3 remove a reference view from the conversation input, and kind 4
 * and above forward Balloon clicks.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.ActionRowBinding
import app.databinding.ContentDialogBinding
import app.databinding.LayoutConversationMessageReplyItemBinding
import com.skydoves.balloon.OnBalloonOverlayClickListener
import com.teldalio.teldalio.fragments.main.ChatFragment
import com.teldalio.teldalio.models.User
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.launch
import com.skydoves.balloon.OnBalloonClickListener

class MultiClickListener(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // A null user does nothing; the send runs in the view model's scope, so it is not tied
            // to the view.
            0 -> { val user = first as User?; val fragment = second as ChatFragment
                user ?: return
                val viewModel = fragment.viewModel3.value
                val contact = user.toContact()
                viewModel.viewModelScope.launch { viewModel.sendAutoMessage(contact) }
            }
            // Kinds 1 to 3 differ only in the binding type whose root is detached from
            // inputReferenceLayout.
            1 -> { val fragment = first as ConversationFragment; val b = second as ContentDialogBinding
                fragment.binding.inputReferenceLayout.removeView(b.root)
            }
            2 -> { val fragment = first as ConversationFragment; val b = second as ActionRowBinding
                fragment.binding.inputReferenceLayout.removeView(b.root)
            }
            3 -> { val fragment = first as ConversationFragment; val b = second as LayoutConversationMessageReplyItemBinding
                fragment.binding.inputReferenceLayout.removeView(b.root)
            }
            // A null listener makes the click a no-op.
            4 -> { val listener = first as OnBalloonClickListener?
                if (listener != null) listener.onBalloonClick(view!!)
            }
            // Balloon's overlay click. Its dismiss-on-click flag sits in the Balloon's private
            // builder, so this dismisses unconditionally.
            else -> { (first as OnBalloonOverlayClickListener?)?.onBalloonOverlayClick()
                val balloon = second as Balloon
                balloon.dismiss()
            }
        }
    }

}
