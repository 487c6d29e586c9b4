/*
 * Presents a full-screen dialog of six check boxes whose states control the save button. Every row
 * container and every box has a click listener that ends in updateDeleteButtonState. That method
 * enables saving only when one of the first five boxes is checked and the mute box is checked too.
 * The back button dismisses the dialog, and the save button's handling is passed to
 * DeleteAccountClickListener.
 */
package com.teldalio.teldalio.fragments.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teldalio.teldalio.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.account.DeleteAccountClickListener
import app.databinding.ConversationSettingsBinding as FragmentDeleteAccountBinding

@AndroidEntryPoint
class DeleteAccountFragment : DialogFragment() {
    companion object { const val DEFAULT_VALUE = 0 }

    lateinit var binding: FragmentDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // back button listener
        binding.backButton.setOnClickListener {
            dismiss()
        }

        // Tapping anywhere on a row toggles its box. toggle() does not fire the box's own click
        // listener, so the button state is recomputed here explicitly.
        binding.blockContainer.setOnClickListener {
            binding.blockCheckBox.toggle()
            updateDeleteButtonState()
        }
        binding.reportContainer.setOnClickListener {
            binding.reportCheckBox.toggle()
            updateDeleteButtonState()
        }
        binding.pinContainer.setOnClickListener {
            binding.pinCheckBox.toggle()
            updateDeleteButtonState()
        }
        binding.archiveContainer.setOnClickListener {
            binding.archiveCheckBox.toggle()
            updateDeleteButtonState()
        }
        binding.starContainer.setOnClickListener {
            binding.starCheckBox.toggle()
            updateDeleteButtonState()
        }
        binding.muteContainer.setOnClickListener {
            binding.muteCheckBox.toggle()
            updateDeleteButtonState()
        }

        // A direct tap on a box has already flipped its checked state by the time this listener
        // runs, so the recompute sees the new value.
        binding.blockCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }
        binding.reportCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }
        binding.pinCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }
        binding.archiveCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }
        binding.starCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }
        binding.muteCheckBox.setOnClickListener {
            updateDeleteButtonState()
        }

        // Pressing it asks for the confirmation with the ticked reasons.
        binding.saveButton.setOnClickListener(DeleteAccountClickListener(this, 4))

        // Sets the button from the boxes' current states before any tap; with none checked it
        // starts disabled.
        updateDeleteButtonState()
    }

    // Enabled once at least one reason is picked and the last check box is ticked
    fun updateDeleteButtonState() {
        // The mute box is left out of the reasons and is checked separately below.
        val anyReasonChecked =
            binding.blockCheckBox.isChecked ||
                    binding.reportCheckBox.isChecked ||
                    binding.pinCheckBox.isChecked ||
                    binding.archiveCheckBox.isChecked ||
                    binding.starCheckBox.isChecked

        // For example, report plus mute enables the button, while report alone or mute alone
        // leaves it disabled.
        binding.saveButton.isEnabled = anyReasonChecked && binding.muteCheckBox.isChecked
    }
}
