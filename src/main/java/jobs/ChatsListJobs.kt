package jobs

import app.viewmodel.jobs.ChatsListNonTeldalioCheck
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel

/**
 * A message that arrives on the websocket changes its chat's place and latest message in the list,
 * so the list is loaded again.
 */
suspend fun ChatsListViewModel.processMessage(message: Message) = syncChatsOnConnect()

/**
 * On each websocket (re)connect the chats list is loaded again from the server.
 */
suspend fun ChatsListViewModel.syncChatsOnConnect() = ChatsListNonTeldalioCheck(this)()
