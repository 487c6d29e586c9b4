package com.teldalio.teldalio

import app.di.HiltBaseApplication
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage
import app.call.SupportedLanguagesLoader
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/**
 * The application. Its fields are filled by the app's DI before onCreate returns; [instance] gives
 * code without a context (models, storage) the running application. WorkManager builds its workers
 * (the pending-requests worker) through the DI's worker factory.
 */
class MainApplication : HiltBaseApplication(), Configuration.Provider {
    lateinit var localStorage: LanguageStore
    lateinit var sessionStorage: SessionStorage
    lateinit var storageHelper: HiltWorkerFactory
    lateinit var audioLanguagesManager: SupportedLanguagesLoader

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(storageHelper).build()

    companion object {
        @JvmField
        var instance: MainApplication? = null
    }

    override fun onCreate() {
        instance = this
        super.onCreate()
        // Firebase's init provider does this on a device; a host that starts no providers needs it here.
        FirebaseApp.initializeApp(this)
        // Branch (invitation links), started as its SDK requires; its link service is the one the
        // setting names (a stand-in here), else Branch's own.
        System.getProperty("teldalio.branch.api_url")?.let { Branch.setAPIUrl(it) }
        Branch.getAutoInstance(this)
    }
}
