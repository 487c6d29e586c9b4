/*
 * Builds the navigation action from the quick chat screen to the send image screen. It puts the
 * media Uri, the optional file name and the MediaType into one Bundle, which is rebuilt each time
 * the arguments are read.
 */
package app.quickchat

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.MediaType
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionQuickChatToSendImage(
    val media: Uri,
    val name: String?,
    val mediaType: MediaType
) : NavDirections {
    override val actionId: Int = R.id.action_quickChatFragment_to_sendImageFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Uri is Parcelable, so "media" is always stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("media", this.media as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("media", this.media as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike media, this chain has no else branch. If MediaType were neither Parcelable
            // nor Serializable, the "mediaType" key would simply be absent and nothing would be
            // thrown.
            if (Parcelable::class.java.isAssignableFrom(MediaType::class.java)) {
                result.putParcelable("mediaType", this.mediaType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaType::class.java)) {
                result.putSerializable("mediaType", this.mediaType as Serializable)
            }
            // name is nullable, and putString stores a null value under "name" rather than leaving
            // the key out.
            result.putString("name", this.name)
            return result
        }

    override fun toString(): String =
        "ActionQuickChatFragmentToSendImageFragment(media=$media, name=$name, mediaType=$mediaType)"
}
