/*
 * Shows a delete-account confirmation dialog that is 70% of the screen wide, with a cancel and a
 * delete button. Both buttons send their clicks to DialogClickListener with kinds 0 and 1. The
 * delete results are collected from the view model only while the dialog is at least started.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.Resource
import com.teldalio.teldalio.viewmodels.main.DeleteAccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountDialogFragment : DialogFragment() {

    /**
     * Scoped to this dialog, but built through the host activity's default factory;
     * requireActivity throws if the dialog is not attached.
     */
    val viewModel: DeleteAccountViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    @JvmField var reasons: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        return inflater.inflate(R.layout.fragment_delete_account_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The size is set here, once the dialog is showing. For example, a 1080-pixel-wide screen
        // gives a width of 756 pixels, and the height wraps the content.
        val factor = resources.displayMetrics.widthPixels * 0.7
        dialog?.window?.setLayout(factor.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Trace the fragment managers
        parentFragmentManager.toString()
        childFragmentManager.toString()
        Timber.d("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each delete result goes to ResultCollector 4: success restarts the app, an error shows a dialog.
        lifecycleScope.launchWhenStarted {
            DeleteAccountStateCollector(this@DeleteAccountDialogFragment).collect()
        }

        // Kind 0 is tied to the cancel button and kind 1 to the delete button; the safe calls skip
        // wiring a button that the layout lacks.
        this.view?.findViewById<Button>(R.id.cancelButton)?.setOnClickListener(DialogClickListener(this, 0))
        this.view?.findViewById<Button>(R.id.deleteButton)?.setOnClickListener(DialogClickListener(this, 1))
     }

}
