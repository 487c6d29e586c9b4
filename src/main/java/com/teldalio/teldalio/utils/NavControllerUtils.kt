/*
 * Runs NavController navigation only when the current destination matches the request, either by
 * an expected destination id or by owning the directions' action id; otherwise each call silently
 * does nothing.
 */
package com.teldalio.teldalio.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) =
    if (currentDestination != null &&
        currentDestinationId == requireNotNull(currentDestination).id
    )
        navigate(id, args)
    else {
    }

fun NavController.safeNavigate(direction: NavDirections) {
    // A null destination or an action missing from the current destination skips navigate
    // entirely.
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

fun NavController.safeNavigate(direction: NavDirections, navigatorExtras: Navigator.Extras) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction, navigatorExtras) }
}
