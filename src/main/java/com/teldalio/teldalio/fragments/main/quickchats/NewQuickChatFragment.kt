package com.teldalio.teldalio.fragments.main.quickchats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNewQuickChatBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewQuickChatFragment : Fragment() {

    private val viewModel: NewQuickChatViewModel by viewModels()
    private lateinit var binding: FragmentNewQuickChatBinding

    /**
     * An empty name hides the create button; any text, even spaces, shows it.
     */
    private fun updateSendVisibility() {
        binding.createButton.visibility = if (binding.nameEditText.text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewQuickChatBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once before the listener is attached, so the button matches any text already in the
        // field.
        updateSendVisibility()

        // Binding to UI & handle user input
        binding.createButton.setOnClickListener { createQuickChat() }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }

        // Runs after every edit, so the button follows the current text.
        binding.nameEditText.addTextChangedListener { updateSendVisibility() }

        // Disabled while loading, so repeated taps can't start a second create.
        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { isLoading -> binding.createButton.isEnabled = !isLoading }
        }
    }

    /**
     * The name is read at click time, not as typed.
     */
    private fun createQuickChat() {
        viewModel.createQuickChat(
            name = binding.nameEditText.text.toString(),
            onSuccess = {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "اقر أو ارتقب (والله صارت دردشة سريعة)",
                        Toast.LENGTH_LONG
                    ).show()
                    findNavController().navigate(
                        R.id.quickChatFragment,
                        bundleOf("conversationItem" to it)
                    )
                }
            },
            onError = { e ->
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        requireContext(),
                        "١٠١.. حاول كمان شوية",
                        Toast.LENGTH_LONG
                    ).show()
                    println("e ${e.message}")
                }
            }
        )
    }
}
