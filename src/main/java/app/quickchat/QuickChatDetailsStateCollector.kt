/*
 * Connects closeQuickChatResult to a QuickChatDetailsResultCollector. The call suspends while the
 * flow is collected, so it needs a coroutine.
 */
package app.quickchat

import com.teldalio.teldalio.fragments.main.quickchats.QuickChatDetailsFragment

class QuickChatDetailsStateCollector(private val fragment: QuickChatDetailsFragment) {
    suspend fun collectState() {
        fragment.viewModel.closeQuickChatResult.collect(
            QuickChatDetailsResultCollector(
                fragment
            )
        )
    }
}
