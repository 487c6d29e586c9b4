package app.viewmodel.jobs

import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * What the phone-code jobs emit to the phone screens: the code was sent (with its verification id),
 * sending or verifying failed, or the number was verified with a credential.
 */
sealed class PhoneSendResult

class PhoneCodeSendRequest(val verificationId: String, val token: PhoneAuthProvider.ForceResendingToken) : PhoneSendResult()

class ResetSignal : PhoneSendResult()

class ResponseUpdate(val credential: PhoneAuthCredential) : PhoneSendResult()
