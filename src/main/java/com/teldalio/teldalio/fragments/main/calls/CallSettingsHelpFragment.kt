package com.teldalio.teldalio.fragments.main.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teldalio.teldalio.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetBinding

@AndroidEntryPoint
class CallSettingsHelpFragment : DialogFragment() {

    private companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: SheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the dialog is created with the full-screen, title-less style.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons only close the sheet.
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.moreButton.setOnClickListener {
            dismiss()
        }
    }
}
