/*
 * Shows a full-screen dialog for subscriptions. It inflates a scrolling form and gives four of its
 * views their own click listener. It then starts two coroutines that run only while the fragment
 * is started. Finally it hides the form behind a progress bar and has the view model load the
 * subscriptions.
 */
package com.teldalio.teldalio.fragments.main.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.R
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.subscription.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScrollFormBaseBinding
import kotlinx.coroutines.launch
import subscriptionmodel.LoadSubscriptionsLambda
import subscriptionscreen.ObserveStateLambda
import subscriptionscreen.ShowLoadingLambda
import subscriptionscreen.SubscriptionClickListener

@AndroidEntryPoint
class SubscriptionFragment : DialogFragment() {

    /**
     * The ViewModel is stored in this fragment's own ViewModelStore, but it is built by the
     * activity's default factory rather than the fragment's.
     */
    val viewModel: SubscriptionViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollFormBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the no-title full-screen
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollFormBaseBinding.inflate(inflater, container, false)
        // Binding the data-binding observers to the view lifecycle stops updates once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets the fragment plus a distinct index from 0 to 3, one per clickable
        // view.
        binding.closeButton.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.continueButton.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.descriptionTextView.setOnClickListener(SubscriptionClickListener(this, 2))
        binding.footerTextView.setOnClickListener(SubscriptionClickListener(this, 3))
        // launchWhenStarted suspends the block whenever the fragment drops below STARTED and
        // resumes it when the fragment is started again.
        lifecycleScope.launchWhenStarted(ObserveStateLambda(this, null))
        lifecycleScope.launchWhenStarted(ShowLoadingLambda(this, null))
        // Content stays hidden until the subscriptions are loaded
        binding.scrollView.visibility = View.INVISIBLE
        showProgressBar()
        val model = viewModel
        // The load runs in viewModelScope, so it is not cancelled when the fragment's view is
        // destroyed; it ends only when the ViewModel is cleared.
        model.viewModelScope.launch(block = LoadSubscriptionsLambda(model, null))
    }
}
