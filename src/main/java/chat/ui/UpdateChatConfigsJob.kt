package chat.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.chat.domain.ChatConfigs
import chat.media.MediaDirectoryNameJob

/**
 * Coroutine body launched from ChatViewModel.updateChatConfigsAndMediaPermissions.
 */
internal class UpdateChatConfigsJob(private val viewModel: ChatViewModel) {
    /** Loads chat configs JSON and applies its positive intervals to the typing and heartbeat managers. */
    suspend fun invokeSuspend() {
        val configsJson = viewModel.chatPreferences.chatConfigs.get()
        // The anonymous TypeToken subclass supplies the type Gson deserializes into.
        viewModel.chatConfigs = Gson()
            .fromJson<ChatConfigs>(configsJson, object : TypeToken<ChatConfigs>() {}.type)
        val cadenceMs = viewModel.chatConfigs.typingCadenceMs
        // Zero or negative values keep the current interval; for example, 0 leaves it unchanged.
        if (cadenceMs > 0) viewModel.typingManager.heartbeatInterval = cadenceMs
        val intervalMs = viewModel.chatConfigs.heartbeatIntervalMs
        if (intervalMs > 0) viewModel.heartbeatManager.intervalMillis = intervalMs
        // The media path is resolved before the state update.
        val mediaPath = MediaDirectoryNameJob(viewModel.chatMediaManager)()
        // The first commit's update (an R8-merged kind of app/compose/screens/ComposeLambdaDispatcher) also sets the
        // media permission groups, and buildMessageMenu runs last: both stand nowhere.
        viewModel.updateState { copy(configs = viewModel.chatConfigs, mediaDirectoryName = mediaPath) }
    }
}
