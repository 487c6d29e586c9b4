package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import qa.PhoneVerification

class PhoneNumberUpdate(
    private val success: Boolean?,
    private val viewModel: UserProfileNewPhoneNumberViewModel,
    private val action: PhoneVerification
) {
    suspend operator fun invoke() {
        // Only an explicit true emits PhoneVerifyEvent carrying the action; false and null both
        // emit PhoneUpdateEvent.
        if (success == true) {
            viewModel.phoneEvents.emit(
                PhoneVerifyEvent(
                    action
                )
            )
        } else {
            viewModel.phoneEvents.emit(PhoneUpdateEvent())
        }
    }
}
