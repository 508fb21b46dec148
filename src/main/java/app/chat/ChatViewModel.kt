/*
 * Runs the chat screen's start-up: an optional member refresh, an analytics event saying whether a
 * channel URL is stored, then either navigation or a connect attempt. An already connected client,
 * or a successful full connect, navigates with retryBanner; a failed connect publishes a default
 * ChatUiState instead.
 */
package app.chat

import account.me.usecases.GetMeUseCase
import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection.NavigateToFragmentDirection
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import chat.analytics.ChatAnalytics
import com.talratix.guarda.R
import sendbird.ConnectResult
import sendbird.init.SendbirdService

class ChatViewModel(
    private val appSharedPreferences: MemberPreferences,
    private val sendbirdManager: SendbirdService,
    private val chatEvents: ChatAnalytics,
    private val chatRepository: GetMeUseCase,
) : BaseStateViewModel<ChatUiState>() {

    private val retryBanner = NavigateToFragmentDirection(ActionOnlyNavDirections(R.id.action_chat_to_retry))

    /**
     * Every read builds a new default state, so isLoading is always false here.
     */
    override val uiState: ChatUiState get() = ChatUiState()

    suspend fun onStart(forceRefresh: Boolean) {
        if (forceRefresh) {
            // Only a forced refresh calls GetMeUseCase, with the single key "chat".
            chatRepository.execute(listOf("chat"))
        }
        val isUrlEmpty = appSharedPreferences.sendbirdUrl().isEmpty()
        // The emptiness of the stored channel URL is tracked on every start, before any connect
        // attempt.
        chatEvents.tracker.trackEvent(
            "DG_sendbird_channel",
            properties = mapOf("is_sendbird_url_empty" to isUrlEmpty),
        )
        when {
            sendbirdManager.isConnected -> navigateTo(retryBanner)
            else -> retrySendbirdConnection()
        }
    }

    suspend fun retrySendbirdConnection() {
        when (sendbirdManager.fullConnect()) {
            is ConnectResult.Failed -> state.value = ChatUiState()
            is ConnectResult.Success -> navigateTo(retryBanner)
        }
    }
}
