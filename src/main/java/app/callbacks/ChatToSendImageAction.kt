/*
 * Describes the navigation from the chat screen to the send-image screen, carrying the media Uri,
 * an optional name and a MediaType. Each read of arguments builds a new Bundle under the keys
 * "media", "mediaType" and "name", which the receiving screen must read back with the same keys.
 */
package app.callbacks

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.MediaType
import java.io.Serializable

data class ChatToSendImageAction(
    val media: Uri,
    val name: String?,
    val mediaType: MediaType
) : NavDirections {
    override val actionId: Int = R.id.action_chatFragment_to_sendImageFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Uri implements Parcelable, so media goes in through putParcelable; the branch that
            // throws covers a type that is neither Parcelable nor Serializable.
            val isSerializable = Parcelable::class.java.isAssignableFrom(Uri::class.java)
            if (isSerializable) {
                bundle.putParcelable("media", media as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val image = media as Serializable
                bundle.putSerializable("media", image)
            }
            val isSerializable2 = Parcelable::class.java.isAssignableFrom(MediaType::class.java)
            if (isSerializable2) {
                bundle.putParcelable("mediaType", mediaType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaType::class.java)) {
                val serializableimage = mediaType as Serializable
                bundle.putSerializable("mediaType", serializableimage)
            }
            // A null name is still stored under "name", as a null value.
            bundle.putString("name", name)
            return bundle
        }

    override fun toString(): String =
        "ActionChatFragmentToSendImageFragment(media=" + media + ", name=" + name + ", mediaType=" + mediaType + ")"
}
