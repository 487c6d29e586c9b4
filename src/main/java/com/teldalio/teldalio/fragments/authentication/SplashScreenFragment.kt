/*
 * Inflates a plain layout without binding and, once the view exists, starts two coroutines:
 * SplashScreenObserver in the view lifecycle's scope and the view model's checkSession in the view
 * model's own scope.
 */
package com.teldalio.teldalio.fragments.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.HiltInjectedFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.checkSession
import app.listeners.SplashScreenObserver
import com.teldalio.teldalio.R
import com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel
import kotlinx.coroutines.launch

/**
 * First screen: shows the logo while the stored session is checked, then goes on to the main
 * screen (signed in) or to phone login.
 */
class SplashScreenFragment : HiltInjectedFragment(3) {

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration
     * changes.
     */
    val viewModel: SplashScreenViewModel by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelled when the view is destroyed; each new view launches a fresh observer.
        viewLifecycleOwner.lifecycleScope.launch { SplashScreenObserver(this@SplashScreenFragment).invoke(this) }
        // viewModelScope keeps the check running across a view recreation, but every onViewCreated
        // launches another one.
        viewModel.viewModelScope.launch { viewModel.checkSession() }
    }
}
