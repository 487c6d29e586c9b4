package app.viewmodel.jobs

import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
<<<<<<< HEAD
 * What the phone-change view models emit once a code was asked for: the code was sent (with its
 * verification id and resend token), the request failed, or the code was verified.
=======
 * What the phone-code jobs emit to the phone screens: the code was sent (with its verification id),
 * sending or verifying failed, or the number was verified with a credential.
>>>>>>> mainscreens
 */
sealed class PhoneSendResult

class PhoneCodeSendRequest(val verificationId: String, val token: PhoneAuthProvider.ForceResendingToken) : PhoneSendResult()

class ResetSignal : PhoneSendResult()

class ResponseUpdate(val credential: PhoneAuthCredential) : PhoneSendResult()
