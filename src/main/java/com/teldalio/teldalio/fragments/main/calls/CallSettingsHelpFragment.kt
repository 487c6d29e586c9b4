/*
 * Full-screen help sheet with two buttons. Both clicks go to CallSettingsHelpClickListener, which
 * is told apart only by the index passed in: 0 for close and 1 for "more". No state is read or
 * kept beyond the view binding.
 */
package com.teldalio.teldalio.fragments.main.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.call.ui.CallSettingsHelpClickListener
import com.teldalio.teldalio.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetBinding

@AndroidEntryPoint
class CallSettingsHelpFragment : DialogFragment() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: SheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title and applies the full-screen style before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here, so it must not be touched before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_settings_help, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close goes back; "more" opens the help page in the browser.
        binding.closeButton.setOnClickListener(CallSettingsHelpClickListener(this, 0))

        binding.moreButton.setOnClickListener(CallSettingsHelpClickListener(this, 1))
    }
}
