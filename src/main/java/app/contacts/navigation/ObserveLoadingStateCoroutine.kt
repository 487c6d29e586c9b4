package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment

/**
 * Suspends while createEvents is collected and routes each item to the invite-result branch.
 */
suspend fun observeLoadingState(fragment: NewConversationFragment) {
    o7.j_2.s(fragment.viewModel.createEvents).collect(NewConversationResultCollector(fragment, 0))
}
