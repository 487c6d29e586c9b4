package com.teldalio.teldalio.models

/**
 * Where a login screen's view model sends the user next.
 */
sealed class FragmentAction {
    object RegisterFragment : FragmentAction()
    object SetupFragment : FragmentAction()
    object DashboardFragment : FragmentAction()
    object SetupGenderFragment : FragmentAction()
}
