package com.teldalio.teldalio

import androidx.lifecycle.ViewModelProvider
import app.chat.api.UsersApi
import app.di.HiltBaseActivity
import com.google.gson.GsonBuilder
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.auth.IdTokens
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn

/** Removing a member on the edit-group screen takes them out of the group on the backend. */
@RunWith(RobolectricTestRunner::class)
class EditGroupRemoveMemberTest {
    class GraphActivity : HiltBaseActivity()

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.stop()

    @Test
    fun removedMemberLeavesTheGroup() = runBlocking<Unit> {
        val url = backend.start()
        System.setProperty("teldalio.api.base_url", url)
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val sessionStorage = (RuntimeEnvironment.getApplication() as MainApplication).sessionStorage
        val token = signInThroughApp(activity, sessionStorage)
        val retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Instant::class.java, InstantTypeAdapter()).create())).build()
        val users = retrofit.create(UsersApi::class.java)
        users.register(UserExtraInfo(name = "Ana"), token)
        val bo = users.register(UserExtraInfo(name = "Bo"), IdTokens.issue("other", "+15555550199")).body()!!.toContact()

        val viewModel = ViewModelProvider(activity)[EditGroupViewModel::class.java]
        val created = viewModel.groupRepository.createGroup("Team", null, listOf(bo)) as EMResult.Success
        viewModel.conversation = created.data.conversation
        assertEquals(listOf(bo.id), viewModel.conversation!!.otherParticipants.map { it.id.toString() })
        val result = async(start = CoroutineStart.UNDISPATCHED) { viewModel.loadEvents.first() }
        viewModel.removeMember(bo)
        val after = (withTimeout(10_000) { result.await() } as EMResult.Success).data as CreateGroupResponse
        assertEquals(emptyList<Any>(), after.conversation.otherParticipants)
    }
}
