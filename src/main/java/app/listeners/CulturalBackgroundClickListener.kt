/*
 * Updates the cultural background held in the view model's user extra info when clicked, then
 * shows the progress bar and submits. Both kinds end in the same submission; the kind is fixed at
 * construction.
 */
package app.listeners

import android.view.View
import com.teldalio.teldalio.fragments.authentication.LoginCulturalBackgroundFragment
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.utils.showProgressBar

class CulturalBackgroundClickListener(
    private val fragment: LoginCulturalBackgroundFragment,
    private val kind: Int,
) : View.OnClickListener {

    // Kind 0 stores the entered background, any other kind clears it.
    override fun onClick(v: View) {
        when (kind) {
            0 -> handleClick0()
            else -> handleClick1()
        }
    }

    private fun handleClick0() {
        LoginCulturalBackgroundFragment.DEFAULT_INDEX
        // When userExtraInfo holds no value, the update is skipped, but the progress bar and
        // submit still run.
        val extra = fragment.viewModel.userExtraInfo.value as UserExtraInfo?
        extra?.let {
            it.culturalBackground = fragment.binding.inputEditText.text.toString()
        }
        fragment.showProgressBar()
        fragment.viewModel.submit()
    }

    private fun handleClick1() {
        LoginCulturalBackgroundFragment.DEFAULT_INDEX
        val extra = fragment.viewModel.userExtraInfo.value as UserExtraInfo?
        extra?.let { it.culturalBackground = null }
        fragment.showProgressBar()
        fragment.viewModel.submit()
    }
}
