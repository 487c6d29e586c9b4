package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment

/** The answer to the add-group-members screen's contacts permission request: a grant loads the contacts. */
class ContactsPermissionCallback(private val fragment: AddGroupMembersFragment, kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) fragment.loadContacts()
    }
}
