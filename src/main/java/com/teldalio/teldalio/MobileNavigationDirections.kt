package com.teldalio.teldalio

import androidx.navigation.NavDirections
import app.di.ShowCallAction
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData

/** Global actions of mobile_navigation. */
class MobileNavigationDirections private constructor() {
    companion object {
        /** action_showCall for a call opened from a notification: no user, only the call data. */
        fun actionGlobalShowCallFragment(
            callData: PushNotificationCallData?,
            initiateSuspendedCall: Boolean
        ): NavDirections = ShowCallAction(null, callData, initiateSuspendedCall)
    }
}
