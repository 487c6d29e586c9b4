/*
 * Hosts the conversations screen: a header with the user's picture and action buttons, and a child
 * NavHostFragment that switches between the chats and calls lists. ConversationsNavListener
 * handles the header clicks. The chats list reports whether any conversation exists through the
 * "listEmptyKey" fragment result, which shows or hides the new-conversation panel. onViewCreated
 * wires all of this, then opens the chats list through setupTabs.
 */
package com.teldalio.teldalio.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.px
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.setImageTint
import com.teldalio.teldalio.viewmodels.main.ConversationsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.ConversationsNavListener
import app.databinding.ConversationOptionsBinding2 as ConversationOptionsBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop

@AndroidEntryPoint
class ConversationsListFragment : HiltInjectedFragment(3) {

    private val viewModel: ConversationsListViewModel by viewModels()

    lateinit var binding: ConversationOptionsBinding

    /**
     * Colours the tab controls, using accent for secondIconImageView and subtitleTextView and
     * main_text for iconImageView and titleTextView. It then shows the chats list in the child
     * host.
     */
    fun setupTabs() {
        binding.descriptionTextView.text = getString(R.string.chats)
        binding.secondIconImageView.setImageTint(resources.getColor(R.color.accent, null))
        binding.subtitleTextView.setTextColor(resources.getColor(R.color.accent, null))
        binding.iconImageView.setImageTint(resources.getColor(R.color.main_text, null))
        binding.titleTextView.setTextColor(resources.getColor(R.color.main_text, null))

        navigateToChildDestination(R.id.chatsListFragment)
    }

    /**
     * The cast throws if the container holds no NavHostFragment, so this can only run once the
     * child host exists, as it does from onViewCreated.
     */
    fun navigateToChildDestination(destinationId: Int) {
        val childNavHost =
            childFragmentManager.findFragmentById(R.id.conversationsListHostFragment) as NavHostFragment
        val childNav = childNavHost.navController
        // Pops back to the start destination, which is kept, before navigating, and restores any
        // saved state. Switching tabs repeatedly therefore never builds a deeper back stack.
        val options = NavOptions.Builder().setRestoreState(true)
            .setPopUpTo(childNav.graph.startDestinationId, false)
            .build()
        childNav.navigate(destinationId, null, options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ConversationOptionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picture is read once from the session store's current value when the view is
        // created.
        Glide.with(requireContext())
            .load(viewModel.sessionStorage.lifecycleStore.value?.profilePicture)
            .transform(CenterCrop(), RoundedCorners(22.px))
            .dontAnimate()
            .into(binding.secondImageView)
        // Profile, new conversation, chats tab, calls tab.
        binding.secondImageView.setOnClickListener(ConversationsNavListener(this, 0))
        binding.gradientButton.setOnClickListener(ConversationsNavListener(this, 1))
        binding.secondaryButton.setOnClickListener(ConversationsNavListener(this, 2))
        binding.actionButton.setOnClickListener(ConversationsNavListener(this, 3))
        // The chats tab tells whether there is any chat (ChatsListEmptyCollector 0): the "start a
        // new conversation" panel shows only when there is none, and only on the chats tab (a load
        // that ends after the switch to the calls tab reports too).
        childFragmentManager.setFragmentResultListener("listEmptyKey", this) { _, bundle ->
            val childNav = (childFragmentManager.findFragmentById(R.id.conversationsListHostFragment) as NavHostFragment).navController
            binding.rootLayout.isVisible = bundle.getBoolean("noConversation") && childNav.currentDestination?.id == R.id.chatsListFragment
        }

        // Called last, after the click listeners and result listener are in place.
        setupTabs()
    }

}
