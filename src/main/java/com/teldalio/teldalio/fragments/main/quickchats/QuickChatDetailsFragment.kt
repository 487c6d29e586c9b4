/*
 * Shows the name and link of a quick chat received through navigation args, and routes its buttons
 * to QuickChatDetailsClickListener by code: 0 back, 1 link tap, 2 share, 3 end. The conversation
 * is copied into the view model first, so hideActionsIfClosed and QuickChatDetailsStateCollector
 * can read it there. getArgs exposes the private navArgs to those outside helpers.
 */
package com.teldalio.teldalio.fragments.main.quickchats

import app.callbacks.HiltInjectedFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.main.quickchats.QuickChatDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentQuickChatDetailsBinding
import app.quickchat.QuickChatDetailsClickListener
import app.quickchat.QuickChatDetailsFragmentArgs
import app.quickchat.QuickChatDetailsStateCollector

@AndroidEntryPoint
class QuickChatDetailsFragment : HiltInjectedFragment(2) {
    private lateinit var binding: FragmentQuickChatDetailsBinding
    val viewModel: QuickChatDetailsViewModel by viewModels()
    private val navArgs: QuickChatDetailsFragmentArgs by navArgs()

    /**
     * Public accessor because navArgs itself is private.
     */
    fun getArgs() = navArgs

    // Hides the actions that only apply while the quick chat is still open
    fun hideActionsIfClosed() {
        // Only an explicit false hides the actions; a null quickChat or null flag leaves them
        // shown. Nothing here ever makes them visible again, so the call must come after quickChat
        // is assigned.
        if (viewModel.quickChat?.isQuickChatOpen == false) {
            binding.endQuickChatButton.visibility = View.INVISIBLE
            binding.shareLinkButton.visibility = View.INVISIBLE
            binding.shareLinkLabel.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuickChatDetailsBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before hideActionsIfClosed below, which reads viewModel.quickChat rather than
        // navArgs.
        viewModel.quickChat = navArgs.conversation

        // Binding to UI
        binding.quickChatNameTextView.text = navArgs.conversation.quickChatName
        binding.quickChatUrlTextView.text = navArgs.conversation.quickChatUrl

        hideActionsIfClosed()

        // Handle user input
        binding.backButton.setOnClickListener(QuickChatDetailsClickListener(0, this))
        binding.deleteButton.setOnClickListener {

        }
        // Closes the quick chat; the result goes back to the chat screen.
        binding.endQuickChatButton.setOnClickListener(QuickChatDetailsClickListener(3, this))

        binding.shareLinkButton.setOnClickListener(QuickChatDetailsClickListener(2, this))
        // Tapping the link copies it.
        binding.quickChatUrlTextView.setOnClickListener(QuickChatDetailsClickListener(1, this))

        // Uses the fragment's lifecycle rather than the view's. The collector pauses while the
        // fragment is below STARTED and ends when the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            QuickChatDetailsStateCollector(this@QuickChatDetailsFragment).collectState()
        }
    }
}
