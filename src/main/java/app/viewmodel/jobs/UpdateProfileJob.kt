/*
 * Builds an UpdateUserRequest from the screen's values, the current push token and a country code
 * taken from the stored user's phone number. It sends the request through the repository and emits
 * whatever updateUser returns on userFlow.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.api.UpdateUserRequest
import com.teldalio.teldalio.models.displayedDateToDate
import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel
import java.text.SimpleDateFormat
import java.util.Locale

// Saves the profile screen's fields (in the order UserProfileClickListener reads them off the
// binding) and emits the result to userFlow.
class UpdateProfileJob(
    private val viewModel: UserProfileViewModel,
    private val name: String,
    private val language: String,
    private val callLanguage: String,
    private val about: String,
    private val gender: String?,
    private val culturalBackground: String,
    private val displayedBirthDate: String,
) {
    suspend fun run() {
        // May be null when no user is stored; the null phone number is then passed straight to
        // countryCodeForPhoneNumber.
        val user = viewModel.userSource.lifecycleStore.value
        // A displayed birthdate that displayedDateToDate cannot turn into a date is sent as null.
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale.
        val request = UpdateUserRequest(
            name = name,
            language = language,
            callLanguage = callLanguage,
            about = about,
            gender = gender,
            culturalBackground = culturalBackground,
            // Shown as dd/MM/yyyy, stored as yyyy-MM-dd (User.stringBirthDate).
            birthdate = displayedBirthDate.displayedDateToDate()?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) },
            pushToken = viewModel.firebaseService.fcmToken(),
            countryCode = ContactsUtils().countryCodeForPhoneNumber(user?.phoneNumber)
        )
        viewModel.userFlow.emit(viewModel.repository.updateUser(request))
    }
}
