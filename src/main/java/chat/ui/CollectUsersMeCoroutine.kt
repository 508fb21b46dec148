/*
 * Asks the chat socket for the current user and starts the initial history load. On success it
 * stores the decoded user in state; on failure it only logs.
 */
package chat.ui

import app.chat.history.ChatHistoryAction
import app.result.Result2
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import user.User
import user.UserInfoData

internal suspend fun ChatViewModel.collectUsersMeCoroutine() {
  val result = webSocket.emit("users:me")
  // The history load runs before the result is checked, so it happens even when the user request
  // failed.
  loadHistory(null, ChatHistoryAction.InitAction)
  if (result is Result2.Success) {
    // The first socket payload element holds the user JSON
    result.data.firstOrNull()?.toString()?.let { userJson ->
      val json = Json { ignoreUnknownKeys = true }
      json.decodeFromString<UserInfoData>(userJson)?.data?.let { userInfoModel ->
        updateState {
          copy(
            user = User(
              userInfoModel.uuid,
              userInfoModel.firstName.orEmpty(),
              userInfoModel.lastName.orEmpty(),
              userInfoModel.profilePicture,
              userInfoModel.type.orEmpty(),
            )
          )
        }
      }
    }
  } else {
    logger.debug("Error receiving user from socket: $result")
  }
}
