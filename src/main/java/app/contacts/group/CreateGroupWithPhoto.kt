/*
 * Creates a contact group from a name, members and an optional photo, then emits the service's
 * result on the view model's events.
 */
package app.contacts.group

import android.net.Uri
import com.teldalio.teldalio.utils.openInputStreamOrNull
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.viewmodels.main.contacts.NewGroupViewModel

suspend fun createGroupWithPhoto(
    photoUri: Uri?,
    viewModel: NewGroupViewModel,
    groupName: String,
    members: List<Contact>,
) {
    val imageStream = photoUri?.let { viewModel.context.contentResolver.openInputStreamOrNull(it) }
    // use closes the stream after reading, and a null URI or null stream leaves photo null, so the
    // group is created without one.
    val photo = imageStream?.use { it.readBytes() }

    // create the group
    val result = viewModel.groupService.createGroup(groupName, photo, members)

    viewModel.events.emit(result)
}
