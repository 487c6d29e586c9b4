package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment

internal class UserProfileNFlowCollector(
    private val fragment: UserProfileFragment
) {
    suspend operator fun invoke() {
        // Mode 2 sends profile results to the profile collector's third branch.
        fragment.getViewModel().profileResults.collect(UserProfileResultCollector(fragment, 2))
    }
}
