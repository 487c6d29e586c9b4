/*
 * Checks the app's navigation graphs on a NavHostController with no UI. Each case gets a fresh
 * controller with PlainNavigator registered for the fragment and dialog kinds. It jumps to a
 * source destination by id, fires an action or a generated NavDirections, and compares where it
 * lands. Ids are looked up by their field names on R.id, so the tables are plain text that check
 * parses row by row. Two other tests check the back stack in the login flow and whether the
 * arguments carried by directions classes are declared on their destinations. The config runs the
 * tests under a plain Application instead of the app's own.
 */
package com.teldalio.teldalio

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.callbacks.ChatToFullscreenVideoAction
import app.callbacks.ChatToSendImageAction
import app.callbacks.ForwardMessageToVideoDirections
import app.callbacks.NewPhoneNumberToCodeAction
import app.quickchat.ActionQuickChatToFullscreenVideo
import app.quickchat.ActionQuickChatToSendImage
import com.teldalio.teldalio.utils.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each action id the code navigates with, taken from where the code takes it, lands on its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphTest {

    /** Stands in for the fragment and dialog navigators: keeps the back stack, shows nothing. */
    class PlainNavigator(private val kind: String) : Navigator<NavDestination>() {
        /**
         * Destinations are plain NavDestination objects tagged with this navigator's name. The
         * base Navigator's navigate returns the destination it is given, so the controller records
         * it on the back stack without creating any fragment or dialog.
         */
        override fun createDestination() = NavDestination(kind)
    }

    /**
     * A new controller per call, so every row starts from the graph's start destination. The
     * navigators are added before setGraph because setGraph navigates to the start destination and
     * needs a navigator for its kind.
     */
    private fun controller(graph: Int) = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        setGraph(graph)
    }

    /**
     * Reads the field of that name on R.id by reflection; a misspelled name throws
     * NoSuchFieldException and fails the test.
     */
    private fun id(name: String) = R.id::class.java.getField(name).getInt(null)

    /** Lines of "source action [destination]"; the destination defaults to the action's "_to_" part. */
    private fun check(graph: Int, table: String) = table.trim().lines().forEach { line ->
        val (source, action) = line.trim().split(" ")
        // With no third word the target is the text after "_to_", e.g.
        // action_chatFragment_to_sendImageFragment gives sendImageFragment. For action_showCall
        // there is no "_to_", and substringAfter returns the whole string, which is why such rows
        // name their target explicitly.
        val target = line.trim().split(" ").getOrNull(2) ?: action.substringAfter("_to_")
        val nav = controller(graph)
        // Navigating to the source's id first puts the controller on it, since an action resolves
        // only from the current destination or a graph that encloses it.
        nav.navigate(id(source))
        nav.navigate(id(action))
        // The message names the action and its source, so a failing assertion points at the row in
        // the table.
        assertEquals("$action from $source", id(target), nav.currentDestination!!.id)
    }

    /**
     * Rows whose action has no "_to_" part, such as action_showMainScreen, give the landing screen
     * as a third word.
     */
    @Test
    fun authenticationActionsResolve() = check(
        R.navigation.authentication_navigation, """
        splashScreenFragment action_splashScreenFragment_to_mainScreenFragment
        splashScreenFragment action_splashScreenFragment_to_loginPhoneFragment
        splashScreenFragment action_splashScreenFragment_to_onboardingFragment
        onboardingFragment action_onboardingFragment_to_languageFragment
        languageFragment action_languageFragment_to_loginPhoneFragment
        loginPhoneFragment action_loginPhoneFragment_to_loginCodeFragment
        loginPhoneFragment action_loginPhoneFragment_to_loginSetupFragment
        loginPhoneFragment action_loginPhoneFragment_to_mainScreenFragment
        loginCodeFragment action_loginCodeFragment_to_loginSetupFragment
        loginCodeFragment action_loginCodeFragment_to_mainScreenFragment
        loginSetupFragment action_showMainScreen mainScreenFragment
        """
    )

    @Test
    fun onboardingActionsResolve() = check(
        R.navigation.onboarding_navigation, """
        loginNameFragment action_loginNameFragment_to_loginChatLanguageFragment
        loginChatLanguageFragment action_loginChatLanguageFragment_to_loginCallLanguageFragment
        loginCallLanguageFragment action_loginCallLanguageFragment_to_loginBirthdateFragment
        loginBirthdateFragment action_loginBirthdateFragment_to_loginGenderFragment
        loginGenderFragment action_loginGenderFragment_to_loginCulturalBackgroundFragment
        """
    )

    /**
     * Actions listed from several sources, such as action_showSubscription from three screens, are
     * checked from each one, so the action must be reachable from every one of them.
     */
    @Test
    fun mainActionsResolve() = check(
        R.navigation.mobile_navigation, """
        conversationsListFragment action_conversationsListFragment_to_chatFragment
        conversationsListFragment action_conversationsListFragment_to_quickChatFragment
        conversationsListFragment action_conversationsListFragment_to_newConversationFragment
        conversationsListFragment action_conversationsListFragment_to_userProfileFragment
        chatFragment action_chatFragment_to_editGroupFragment
        chatFragment action_chatFragment_to_forwardMessageFragment
        chatFragment action_chatFragment_to_fullscreenVideoFragment
        chatFragment action_chatFragment_to_sendImageFragment
        chatFragment action_chatFragment_to_userDetailsFragment
        chatFragment action_showCall callFragment
        chatFragment action_showSubscription subscriptionFragment
        conversationsListFragment action_showCallLanguage callLanguageDialogFragment
        editGroupFragment action_editGroupFragment_to_conversationsListFragment
        forwardMessageFragment action_forwardMessageFragment_to_addNewContactFragment
        forwardMessageFragment action_forwardMessageFragment_to_fullscreenVideoFragment
        newConversationFragment action_newConversationFragment_to_addNewContactFragment
        newConversationFragment action_newConversationFragment_to_chatFragment
        newConversationFragment action_newConversationFragment_to_newGroupFragment
        newConversationFragment action_newConversationFragment_to_newQuickChatFragment
        newConversationFragment action_showSubscription subscriptionFragment
        newGroupFragment action_newGroupFragment_to_addGroupMembersFragment
        newGroupFragment action_newGroupFragment_to_chatFragment
        newQuickChatFragment action_newQuickChatFragment_to_quickChatFragment
        quickChatFragment action_quickChatFragment_to_forwardMessageFragment
        quickChatFragment action_quickChatFragment_to_fullscreenVideoFragment
        quickChatFragment action_quickChatFragment_to_quickChatDetailsFragment
        quickChatFragment action_quickChatFragment_to_sendImageFragment
        userProfileFragment action_userProfileFragment_to_blockUsersFragment
        userProfileFragment action_userProfileFragment_to_callSettingsHelpFragment
        userProfileFragment action_userProfileFragment_to_deleteAccountFragment
        userProfileFragment action_userProfileFragment_to_userProfilePhoneCodeFragment
        userProfileFragment action_showSubscription subscriptionFragment
        userProfilePhoneCodeFragment action_userProfilePhoneCodeFragment_to_userProfileNewPhoneNumberFragment
        userProfileNewPhoneNumberFragment action_userProfileNewPhoneNumberFragment_to_userProfileFragment
        userProfileNewPhoneNumberFragment action_userProfileNewPhoneNumberFragment_to_userProfileNewPhoneCodeFragment
        userProfileNewPhoneCodeFragment action_userProfileNewPhoneCodeFragment_to_userProfileFragment
        """
    )

    /**
     * The same shared action names are checked on the conversations list graph, so they must also
     * resolve from callHistoryFragment there.
     */
    @Test
    fun callHistoryTabOpensCallAndSubscription() = check(
        R.navigation.conversations_list_navigation, """
        callHistoryFragment action_showCall callFragment
        callHistoryFragment action_showSubscription subscriptionFragment
        """
    )

    @Test
    fun loginFlowKeepsGraphScopeAndDropsLoginOnMainScreen() {
        // A fresh authentication controller starts on splashScreenFragment.
        val nav = controller(R.navigation.authentication_navigation)
        assertEquals(id("splashScreenFragment"), nav.currentDestination!!.id)
        // NavigationListener's lookups: a nested graph in the root holding the phone screen.
        val details = nav.graph.findNode(R.id.details_screens_navigation) as NavGraph
        assertNotNull(details.findNode(R.id.loginPhoneFragment))
        // loginCodeFragment is looked up on the root graph itself, not inside the nested graph.
        assertNotNull(nav.graph.findNode(R.id.loginCodeFragment))
        // Two steps reach the code screen; each action has to resolve from the screen the previous
        // one landed on.
        nav.navigate(R.id.action_splashScreenFragment_to_loginPhoneFragment)
        nav.navigate(R.id.action_loginPhoneFragment_to_loginCodeFragment)
        // LoginCodeFragment's view model lives in the root graph's entry; back goes to the phone screen.
        assertNotNull(nav.getBackStackEntry(R.id.authentication_navigation))
        // The screen directly below the code screen must be the phone screen.
        assertEquals(id("loginPhoneFragment"), nav.previousBackStackEntry!!.destination.id)
        nav.navigate(R.id.action_loginCodeFragment_to_mainScreenFragment)
        // previousBackStackEntry skips graph entries, so null means that after moving to the main
        // screen no login or splash screen is left beneath it.
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun directionsArgumentsAreDeclaredOnTheirDestinations() {
        // Any Uri serves here, because only argument keys are compared, not values.
        val uri = Uri.parse("content://media/1")
        listOf<Pair<String, NavDirections>>(
            "chatFragment" to ChatToFullscreenVideoAction(uri),
            "chatFragment" to ChatToSendImageAction(uri, null, MediaType.UNKNOWN),
            "forwardMessageFragment" to ForwardMessageToVideoDirections(uri),
            "quickChatFragment" to ActionQuickChatToFullscreenVideo(uri),
            "quickChatFragment" to ActionQuickChatToSendImage(uri, "a.jpg", MediaType.UNKNOWN),
            "userProfileNewPhoneNumberFragment" to NewPhoneNumberToCodeAction("123456"),
        ).forEach { (source, directions) ->
            val nav = controller(R.navigation.mobile_navigation)
            // Each directions object is fired from the destination it was generated for, on a
            // fresh controller.
            nav.navigate(id(source))
            nav.navigate(directions)
            val declared = nav.currentDestination!!.arguments.keys
            // Every key the directions put in their arguments Bundle must be declared on the
            // destination they reach; the destination may declare more.
            assertTrue("$directions on $declared", declared.containsAll(directions.arguments.keySet()))
        }
    }
}
