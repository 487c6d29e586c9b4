package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment

/**
 * Suspends while errorEvents is collected and handles each item as a create-conversation EMResult.
 */
suspend fun observeCreateConversationState(fragment: NewConversationFragment) {
    o7.j_2.s(fragment.viewModel.errorEvents).collect(CreateConversationResultCollector(fragment))
}
