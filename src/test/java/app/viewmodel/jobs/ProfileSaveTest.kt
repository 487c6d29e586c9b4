package app.viewmodel.jobs

import com.teldalio.teldalio.signInThroughApp
import com.teldalio.teldalio.waitUntil
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.firebase.FirebaseApp
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** The profile screen's jobs: saving the edited fields and uploading a new picture. */
@RunWith(RobolectricTestRunner::class)
class ProfileSaveTest {
    /**
     * A Hilt activity with no screens of its own, used only as the owner of the app's graph and
     * the view models.
     */
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()
    private lateinit var users: UsersApi
    private lateinit var token: String

    @After
    fun stop() = backend.stop()

    // Ana signs in and is the session's user; the profile screen's view model as the DI builds it.
    private fun signIn(): UserProfileViewModel {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        // The token returned here authorizes the direct API calls below, which do not go through
        // the app.
        token = signInThroughApp(activity, sessionStorage)
        users = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(UsersApi::class.java)
        // Registers the backend user that both jobs later change; the profile picture stays empty
        // until an upload.
        runBlocking { users.register(UserExtraInfo(name = "Ana"), token) }
        // Publishing the registered user makes it the session's user that the view model shows, so
        // the test can compare the view model's user with the backend after a job.
        sessionStorage.lifecycleStore.value = currentUser()
        return ViewModelProvider(activity)[UserProfileViewModel::class.java]
    }

    /**
     * Reads the user back from the backend with the same token, so the tests see what a job
     * actually stored.
     */
    private fun currentUser() = runBlocking { users.getCurrentUser(token) }.body()!!.user

    // Runs the job in the view model's scope, as the screen does, and waits for its one result.
    private fun runJob(viewModel: UserProfileViewModel, results: MutableSharedFlow<EMResult<*>>, job: suspend () -> Unit): EMResult<*> {
        val seen = mutableListOf<EMResult<*>>()
        // Launched before the job so the collector is already subscribed when the job emits; a
        // shared flow hands values only to current collectors unless it replays them.
        viewModel.viewModelScope.launch { results.collect { seen += it } }
        viewModel.viewModelScope.launch { job() }
        waitUntil("the job's result") { seen.isNotEmpty() }
        // single() throws if the job emitted more than one result, so each job must report exactly
        // once.
        return seen.single()
    }

    @Test
    fun savedProfileReachesTheBackend() {
        val viewModel = signIn()
        val result = runJob(viewModel, viewModel.userFlow) {
            // The birth date goes in day first and is expected back as year-month-day:
            // "09/03/2001" becomes "2001-03-09".
            UpdateProfileJob(viewModel, "Ana Lima", "Portuguese", "pt-BR", "Hi", "female", "Brazilian", "09/03/2001").run()
        }
        assertTrue(result is EMResult.Success)
        val saved = currentUser()
        assertEquals(listOf("Ana Lima", "Portuguese", "pt-BR", "Hi", "female", "Brazilian", "2001-03-09"),
            listOf(saved.name, saved.language, saved.callLanguage, saved.about, saved.rawGender, saved.culturalBackground, saved.stringBirthDate))
        // The job also updates the view model's user, not only the backend.
        assertEquals("Ana Lima", viewModel.user.value?.name)
    }

    @Test
    fun pickedPictureIsUploaded() {
        val viewModel = signIn()
        // The file has to exist in the cache directory so the content resolver can open it through
        // its file URI.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val result = runJob(viewModel, viewModel.pickerResults) { ProfileImageLoader(resolver, Uri.fromFile(picture), viewModel).invoke(viewModel.viewModelScope) }
        assertTrue(result is EMResult.Success)
        assertNotNull(currentUser().profilePicture)
        // The picture reference the backend returned is the one the view model now shows.
        assertEquals(currentUser().profilePicture, viewModel.user.value?.profilePicture)
    }

    @Test
    fun pictureThatCantBeReadIsReportedAsRefused() {
        val viewModel = signIn()
        // This file is never written, so the loader cannot open the URI.
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "gone.png")
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val result = runJob(viewModel, viewModel.pickerResults) { ProfileImageLoader(resolver, Uri.fromFile(gone), viewModel).invoke(viewModel.viewModelScope) }
        assertTrue(result is EMResult.Error)
        // The failed read leaves the backend's picture as it was at registration, which is empty.
        assertEquals(null, currentUser().profilePicture)
    }
}
