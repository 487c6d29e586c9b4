package com.teldalio.teldalio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.HiltBaseActivity
import app.di.SingletonComponentImpl
import app.di.ViewModelKeys
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's own DI: the application builds the real singleton graph and injects its fields from it,
 * and an activity on MainActivity's base (HiltBaseActivity) gets each of the 32 view models the DI
 * names from the app's Hilt view-model factory. (MainActivity itself opens on the splash screen,
 * which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
class DependencyGraphTest {
    class GraphActivity : HiltBaseActivity()

    @Test
    fun applicationGraphAndEveryViewModel() {
        val application = RuntimeEnvironment.getApplication() as MainApplication
        val component = application.generatedComponent() as SingletonComponentImpl
        assertSame(component.sessionStoreProvider.get(), application.sessionStorage)
        assertSame(component.clientProvider.get(), application.audioLanguagesManager)

        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val viewModels = ViewModelProvider(activity)
        for (name in ViewModelKeys.viewModelClassNames()) {
            val type = Class.forName(name).asSubclass(ViewModel::class.java)
            assertTrue(name, type.isInstance(viewModels[type]))
        }
    }
}
