package jobs

import app.viewmodel.jobs.ChatsListNonTeldalioCheck
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel

/**
 * A message that arrives on the websocket goes to the list (ChatsListCallback 3), which updates its
 * chat's row and place, or loads the list again for a chat it doesn't hold yet.
 */
suspend fun ChatsListViewModel.processMessage(message: Message) = updateChatEvents.emit(message)

/**
 * On each websocket (re)connect the chats list is loaded again from the server.
 */
suspend fun ChatsListViewModel.syncChatsOnConnect() = ChatsListNonTeldalioCheck(this)()
