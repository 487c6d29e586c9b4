/*
 * Describes the navigation from the chat screen to the fullscreen video screen, carrying one video
 * Uri. The navigation component reads actionId and builds arguments on each access, storing the
 * Uri under the key "video", which the receiving screen must read back.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import java.io.Serializable

data class ChatToFullscreenVideoAction(
    val video: Uri
) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_fullscreenVideoFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Uri implements Parcelable, so this check passes and the Uri goes in through
            // putParcelable; the branch that throws when neither interface applies is not reached.
            val isSerializable = Parcelable::class.java.isAssignableFrom(Uri::class.java)
            if (isSerializable) {
                bundle.putParcelable("video", video as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val image = video as Serializable
                bundle.putSerializable("video", image)
            }
            return bundle
        }

    override fun toString(): String = "ActionChatFragmentToFullscreenVideoFragment(video=" + video + ")"
}
