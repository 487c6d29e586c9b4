/*
 * Navigation action from the forward-message screen to the fullscreen video screen, carrying the
 * video Uri as a parcelable argument.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R

data class ForwardMessageToVideoDirections(
    val video: Uri
) : NavDirections {
    override val actionId: Int = R.id.action_forwardMessageFragment_to_fullscreenVideoFragment

    /**
     * A fresh Bundle is built on every read, with the Uri stored under the key "video".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("video", this.video)
            return result
        }

    override fun toString(): String =
        "ActionForwardMessageFragmentToFullscreenVideoFragment(video=$video)"
}
