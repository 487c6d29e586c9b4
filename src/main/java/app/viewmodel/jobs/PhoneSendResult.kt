package app.viewmodel.jobs

import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * What the phone-change view models emit once a code was asked for: the code was sent (with its
 * verification id and resend token), the request failed, or the code was verified.
 */
sealed class PhoneSendResult

class PhoneCodeSendRequest(val verificationId: String, val token: PhoneAuthProvider.ForceResendingToken) : PhoneSendResult()

class ResetSignal : PhoneSendResult()

class ResponseUpdate(val credential: PhoneAuthCredential) : PhoneSendResult()
