/*
 * Lets the user name a new quick chat with one text field and save and cancel buttons. The save
 * button is visible only while the field holds text, and enabled only while the view model is not
 * loading. Clicks go to NewQuickChatClickListener with code 0 for save and 1 for cancel. Further
 * view-model state is handled by NewQuickChatStateCollector; both it and the listeners receive
 * this fragment.
 */
package com.teldalio.teldalio.fragments.main.quickchats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NameEditBaseBinding
import app.quickchat.NewQuickChatClickListener
import app.quickchat.NewQuickChatStateCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewQuickChatFragment : HiltInjectedFragment(3) {

    val viewModel: NewQuickChatViewModel by viewModels()
    lateinit var binding: NameEditBaseBinding

    /**
     * Reads the field directly rather than any view-model copy. Only an empty string hides the
     * button, so a name of two spaces still shows it.
     */
    private fun updateSendVisibility() {
        binding.saveButton.visibility = if (binding.nameEditText.text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is named explicitly, so fragment_new_quick_chat must generate a binding
        // assignable to NameEditBaseBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_quick_chat, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once before the text listener exists, so a field that starts empty or with restored
        // text gets the right visibility immediately.
        updateSendVisibility()

        // Binding to UI & handle user input
        binding.saveButton.setOnClickListener(NewQuickChatClickListener(0, this))
        binding.cancelButton.setOnClickListener(NewQuickChatClickListener(1, this))

        binding.nameEditText.addTextChangedListener { updateSendVisibility() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { isLoading -> binding.saveButton.isEnabled = !isLoading }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectState is called from inside the coroutine. It therefore runs only while the
            // view is at least STARTED and stops with the view's lifecycle.
            NewQuickChatStateCollector(this@NewQuickChatFragment).collectState()
        }
    }
}
