/*
 * Builds the navigation action from the quick chat screen to the fullscreen video screen. The
 * video Uri is stored under the "video" key in a new Bundle built each time the arguments are
 * read.
 */
package app.quickchat

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.teldalio.teldalio.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionQuickChatToFullscreenVideo(val video: Uri) : NavDirections {
    override val actionId: Int = R.id.action_quickChatFragment_to_fullscreenVideoFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // android.net.Uri implements Parcelable, so this first branch is always taken. The
            // Serializable and exception branches follow the same shape as the other actions.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("video", this.video as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("video", this.video as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionQuickChatFragmentToFullscreenVideoFragment(video=$video)"
}
