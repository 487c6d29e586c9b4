package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment

internal class UserProfileNFlowCollector(
    private val fragment: UserProfileFragment
) {
    suspend operator fun invoke() {
        // Mode 2 sends sign-out events to the profile collector's third branch.
        fragment.viewModel.signOutEvents.collect(UserProfileResultCollector(fragment, 2))
    }
}
