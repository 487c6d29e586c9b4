/*
 * Builds a three-step ContactsContract batch: a raw contact with no account, plus a name row and a
 * mobile-number row tied to it. It runs the batch on the IO dispatcher through the application's
 * ContentResolver and reports the outcome on the view model's saveEvents. The job is a suspend
 * function of a CoroutineScope, so a caller launches it and invoke does the whole write.
 */
package app.viewmodel.jobs

import android.app.Application
import android.content.ContentProviderOperation
import android.provider.ContactsContract
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.AddNewContactViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes a new device contact (given name, family name, mobile number) and sends the outcome on
// the view model's saveEvents: Success, or Error with the exception the write threw.
class AddContactJob(
    private val firstName: String,
    private val lastName: String,
    private val phoneNumber: String,
    private val viewModel: AddNewContactViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from building or applying the batch becomes an Error result instead of
        // leaving the coroutine, so a failed write still reaches saveEvents.
        val result: EMResult<*> = try {
            withContext(Dispatchers.IO) {
                // Back reference 0 fills RAW_CONTACT_ID of the two data rows with the id the first
                // insert returns. The order of this list therefore matters: if the raw-contact
                // insert were not at index 0, the rows would be linked to another operation's
                // result.
                val ops = arrayListOf(
                    ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .build(),
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, firstName)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, lastName)
                        .build(),
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build(),
                )
                viewModel.getApplication<Application>().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            }
            // Reached only after applyBatch returns without throwing; the results it returns are
            // not inspected.
            EMResult.Success(true)
        } catch (e: Exception) {
            EMResult.Error(e)
        }
        viewModel.saveEvents.send(result)
    }
}
