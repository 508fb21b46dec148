/*
 * Turns the chat config response into ChatConfigs, filling absent fields with defaults and taking
 * the Monalisa flag from local ChatPreferences instead of the response. The same object is
 * serialized with Gson and returned, so the stored JSON and the returned value match.
 */
package chat.usecases

import app.chat.domain.ChatConfigs
import app.chat.domain.ChatEmojis
import app.chat.domain.ChatInputMenu
import app.ext.toResult
import app.preferences2.ChatPreferences
import app.preferences2.MemberPreferences
import app.result.Result2
import chat.configs.ChatConfigsResponse
import chat.configs.EventServiceCode
import chat.configs.GetChatConfigsRequestContinuation
import com.google.gson.Gson
import retrofit2.Response

/**
 * Fetches the member's chat configs (GET v1/chat/config?chat_user_uuid=<account uuid>) and stores
 * them as ChatConfigs JSON in ChatPreferences.chatConfigs, where the chat screens read them, with
 * the polling flag beside them. An error or loading result stores nothing.
 */
class GetChatConfigsUseCase(
    private val request: EventServiceCode,
    private val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
) {
    suspend fun execute(): Result2<ChatConfigs> {
        val result = request.apiCall {
            GetChatConfigsRequestContinuation(request, appSharedPreferences.accountId)() as Response<Any>
        }.toResult() as Result2<ChatConfigsResponse>
        // Only Success goes on; the other two branches return the same result object, so callers
        // see the original error or loading state.
        val configs = when (result) {
            is Result2.Success -> result.data.configs
            is Result2.ErrorResult -> return result
            is Result2.Loading -> return result
        }
        // Each missing boolean flag becomes false, typing cadence defaults to 2000 ms and
        // heartbeat to 1000 ms, while maxMessageLength, allowedFileTypes and maxFileSizeInMb pass
        // through as received. A null entry in the input menu options is dropped, so a list
        // holding one option and one null keeps just the option.
        val chatConfigs = ChatConfigs(
            isAudioMessageEnabled = configs.isAudioMessageEnabled ?: false,
            isReplyEnabled = configs.isReplyEnabled ?: false,
            isEditEnabled = configs.isEditEnabled ?: false,
            isDeleteEnabled = configs.isDeleteEnabled ?: false,
            isPinEnabled = configs.isPinEnabled ?: false,
            isDownloadEnabled = configs.isDownloadEnabled ?: false,
            isCopyEnabled = configs.isCopyEnabled ?: false,
            isNotificationsWarningEnabled = configs.isNotificationsWarningEnabled ?: false,
            inputMenu = configs.inputMenu?.let { ChatInputMenu(it.enabled, it.options.orEmpty().filterNotNull()) }
                ?: ChatInputMenu(),
            emojis = configs.emojis?.let { ChatEmojis(it.enabled, it.smallList.orEmpty()) } ?: ChatEmojis(),
            maxMessageLength = configs.maxMessageLength,
            isMonalisaEnabled = chatPreferences.monaLisaEnabled.get(),
            omitCustomTypes = configs.omitCustomTypes.orEmpty(),
            allowedFileTypes = configs.allowedFileTypes,
            maxFileSizeInMb = configs.maxFileSizeMb,
            isPurgeEnabled = configs.isConversationPurgeEnabled ?: false,
            typingCadenceMs = configs.typingCadenceMs ?: 2000L,
            heartbeatIntervalMs = configs.heartbeatIntervalMs ?: 1000L,
        )
        // Polling is stored on its own rather than inside ChatConfigs, and it is written before
        // the configs JSON.
        chatPreferences.pollingEnabled.set(configs.isPollingEnabled ?: false)
        chatPreferences.chatConfigs.set(Gson().toJson(chatConfigs))
        return Result2.Success(chatConfigs)
    }
}
