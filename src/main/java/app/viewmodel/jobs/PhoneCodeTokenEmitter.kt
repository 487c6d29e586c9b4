package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken as z_2

suspend fun phoneCodeTokenEmitter(viewModel: UserProfileNewPhoneNumberViewModel, text: String, authToken: z_2) {
    // Text and token travel together in one PhoneCodeSendRequest.
    viewModel.phoneEvents.emit(PhoneCodeSendRequest(text, authToken))
}
