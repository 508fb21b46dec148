package chat.ui

import app.compose.screens.ComposeLambdaDispatcher
import com.google.gson.Gson
import app.chat.domain.ChatConfigs
import chat.media.MediaDirectoryNameJob

/**
 * Coroutine body launched from ChatViewModel.updateChatConfigsAndMediaPermissions.
 */
internal class UpdateChatConfigsJob(private val viewModel: ChatViewModel) {
    /** Loads chat configs JSON and applies its positive intervals to the typing and heartbeat managers. */
    suspend operator fun invokeSuspend() {
        val configsJson = viewModel.chatPreferences.chatConfigsPreference.read()
        // The anonymous q9.a_2 subclass supplies the type Gson deserializes into.
        viewModel.chatConfigs = Gson()
            .fromJson<ChatConfigs>(configsJson, object : q9.a_2<ChatConfigs>() {}.type)
        val cadenceMs = viewModel.chatConfigs.typingCadenceMs
        // Zero or negative values keep the current interval; for example, 0 leaves it unchanged.
        if (cadenceMs > 0) viewModel.typingManager.heartbeatInterval = cadenceMs
        val intervalMs = viewModel.chatConfigs.heartbeatIntervalMs
        if (intervalMs > 0) viewModel.heartbeatManager.intervalMillis = intervalMs
        // The media path is resolved in the media manager's scope before the state update.
        val mediaPath = rL.f_2.f<String>(viewModel.chatMediaManager.scope, MediaDirectoryNameJob(viewModel.chatMediaManager, null))
        viewModel.updateState(ComposeLambdaDispatcher(3, viewModel, mediaPath))
        // Runs last, after the configs and state have been applied.
        viewModel.buildMessageMenu()
    }
}
