/*
 * Collects the view model's pickerResults, passing each value to UserProfileResultCollector in
 * mode 0.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.UserProfileFragment

internal class UserProfileLFlowCollector(
    private val fragment: UserProfileFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.pickerResults.collect(UserProfileResultCollector(fragment, 0))
    }
}
