package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import com.google.firebase.auth.PhoneAuthCredential

class PhoneNumberUpdate(
    private val success: Boolean?,
    private val viewModel: UserProfileNewPhoneNumberViewModel,
    private val action: PhoneAuthCredential
) {
    suspend operator fun invoke() {
        // Only an explicit true emits ResponseUpdate carrying the action; false and null both
        // emit ResetSignal.
        if (success == true) {
            viewModel.phoneEvents.emit(
                ResponseUpdate(
                    action
                )
            )
        } else {
            viewModel.phoneEvents.emit(ResetSignal())
        }
    }
}
