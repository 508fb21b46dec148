/*
 * Decides how the chat screen opens: it shows loading, records analytics, then either goes
 * straight to the channel screen or first asks the chat manager to check the channel. The loading
 * flag is set before any suspend work and is cleared only when that check fails. On navigation it
 * is left as is.
 */
package com.talratix.guarda.dashboard.chat.ui

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import chatanalytics.ChatEvents
import chatdata.ChatRepository
import chatstate.ChatState
import com.talratix.guarda.R
import dagger.hilt.android.lifecycle.HiltViewModel
import directions.NavDirection
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import sendbird.SendbirdManager
import sendbirdresult.ChannelResult
import uistate.UiState

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val appSharedPreferences: AppSharedPreferences,
    private val sendbirdManager: SendbirdManager,
    private val chatEvents: ChatEvents,
    private val chatRepository: ChatRepository,
) : BaseViewModel<UiState>() {
    /**
     * Both success paths use this one destination, so a ready channel and a newly loaded channel
     * lead to the same screen.
     */
    private val navigationEvent =
        AcademyNavigation.SeriesDestination(NavDirection(R.id.action_navigate_to_sendbird_channel_fragment))

    override fun initialState(): UiState = ChatState(isLoading = false)

    fun onStart(focusOnChat: Boolean) {
        // Set before launching so loading shows while the suspend calls run. The cast assumes the
        // state is always a ChatState, as initialState returns.
        setState((state.value as ChatState).copy(isLoading = true))
        viewModelScope.launch {
            if (focusOnChat) {
                chatRepository.markChatOpened(listOf("chat"))
            }
            val isUrlEmpty = appSharedPreferences.sendbirdUrl().isEmpty()
            chatEvents.analytics.logEvent(
                "DG_sendbird_channel",
                params = mapOf("is_sendbird_url_empty" to isUrlEmpty),
            )
            val isChannelReady = sendbirdManager.isChannelReady()
            if (isChannelReady) {
                navigateTo(navigationEvent)
            } else if (!isChannelReady) {
                openChannel()
            }
        }
    }

    private suspend fun openChannel() {
        // A Failure result only turns loading off and does not navigate. A Loaded result navigates
        // the same way as a ready channel.
        when (sendbirdManager.checkChannel()) {
            is ChannelResult.Failure -> {
                setState((state.value as ChatState).copy(isLoading = false))
            }

            is ChannelResult.Loaded -> {
                navigateTo(navigationEvent)
            }
        }
    }
}
