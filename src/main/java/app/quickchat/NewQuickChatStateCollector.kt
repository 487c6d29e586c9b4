/*
 * Attaches a NewQuickChatResultCollector to createQuickChatResult. collect suspends for as long as
 * the flow keeps emitting, so collectState must be called from a coroutine.
 */
package app.quickchat

import com.teldalio.teldalio.fragments.main.quickchats.NewQuickChatFragment
import com.teldalio.teldalio.viewmodels.main.quickchats.NewQuickChatViewModel

class NewQuickChatStateCollector(private val fragment: NewQuickChatFragment) {
    suspend fun collectState() {
        fragment.viewModel.createQuickChatResult.collect(NewQuickChatResultCollector(fragment))
    }
}
