/*
 * Inflates the welcome layout and wires its start and language buttons to LanguageClickListener,
 * built with the fragment and the numbers 0 and 1. binding, viewModel and languageNames are
 * public, so a listener holding the fragment can reach them.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.WelcomeBaseBinding
import app.listeners.LanguageClickListener
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.Constants
import com.teldalio.teldalio.viewmodels.authentication.LanguageViewModel

/**
 * Welcome screen where the app language is chosen before phone login.
 */
class LanguageFragment : Fragment() {

    /**
     * Scoped to the details_screens_navigation graph, so every destination of that graph shares
     * one instance, kept while the graph is on the back stack. The instance is created on first
     * access, and this layout never binds it.
     */
    val viewModel: LanguageViewModel by hiltNavGraphViewModels(R.id.details_screens_navigation)

    lateinit var binding: WelcomeBaseBinding

    /** The picker's rows, in the order ChoiceDialogListener maps a row back to its language. */
    @JvmField val languageNames: Array<String> = Constants.languagesDictionary.values.toTypedArray()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startButton.setOnClickListener(LanguageClickListener(this, 0))
        binding.languageButton.setOnClickListener(LanguageClickListener(this, 1))
    }
}
