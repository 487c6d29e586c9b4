/*
 * Handles clicks in DeleteAccountDialogFragment, with the behavior fixed by kind. Kind 0 only
 * dismisses the dialog. Any other kind shows a progress bar and runs DeleteAccountJob with the
 * dialog's reasons in the view model scope.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.DeleteAccountJob
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.launch

class DialogClickListener(private val dialogFragment: DeleteAccountDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialogFragment.apply {
                    dismiss()
                }
            }
            else -> {
                dialogFragment.apply {
                    showProgressBar()

                    viewModel.viewModelScope.launch {
                        DeleteAccountJob(viewModel, reasons).run()
                    }

                    Unit
                }
            }
        }
    }
}
