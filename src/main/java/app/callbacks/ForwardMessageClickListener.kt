/*
 * Handles the forward screen's clicks by action number: 0 navigates up, 1 opens the
 * add-new-contact destination through safeNavigate, and any other value shows the progress bar and
 * runs ForwardMessageJob in the view model's scope.
 */
package app.callbacks

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.viewmodel.jobs.ForwardMessageJob
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.ForwardMessageFragment
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.launch

class ForwardMessageClickListener(
    @JvmField val forwardMessageFragment: ForwardMessageFragment,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = forwardMessageFragment
        if (action == 0) {
            NavHostFragment.findNavController(fragment).navigateUp()
            return
        }
        if (action == 1) {
            NavHostFragment.findNavController(fragment)
                .safeNavigate(ActionOnlyNavDirections(R.id.action_forwardMessageFragment_to_addNewContactFragment))
            return
        }
        fragment.showProgressBar()
        val model = fragment.viewModel
        // viewModelScope keeps the forward running if the fragment's view goes away and cancels it
        // when the view model is cleared.
        model.viewModelScope.launch { ForwardMessageJob(model).run() }
    }
}
