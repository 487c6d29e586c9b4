package com.teldalio.teldalio

import android.os.Bundle
import app.di.HiltBaseActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainHostBinding
import app.di.NavUpClickListener
import app.di.NavigationListener
import com.teldalio.teldalio.viewmodels.MainActivityViewModel

/**
 * The single activity: hosts the navigation graph in mainHostFragment; the close button steps back
 * out of the login code screen.
 */
class MainActivity : HiltBaseActivity() {
    lateinit var binding: MainHostBinding
    val viewModel: MainActivityViewModel by viewModels()

    /** Time of the last touch on a conversation; reset on each new touch. */
    @JvmField
    var lastTouchTime: Long = 0

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session code logs in and out of Purchases.sharedInstance, which needs this once first.
        // Setting teldalio.purchases.proxy_url: where the library asks for customer info (the stand-in here).
        System.getProperty("teldalio.purchases.proxy_url")?.let { Purchases.proxyURL = java.net.URL(it) }
        if (!Purchases.isConfigured) Purchases.configure(PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_api_key)).build())
        viewModel // created now: it starts the call-language load
        binding = MainHostBinding(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        navHost.navController.addOnDestinationChangedListener(NavigationListener(navHost, this, DEFAULT_FLAG))
        binding.closeButton.setOnClickListener(NavUpClickListener(navHost, DEFAULT_FLAG))
    }
}
