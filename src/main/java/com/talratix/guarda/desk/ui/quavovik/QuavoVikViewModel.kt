/*
 * Drives the desk chat entry screen. onStart shows loading and can reload the "chat" config. It
 * then logs whether the stored Sendbird channel URL is empty and navigates to the chat
 * destination. If Sendbird is not yet connected, it connects first. A failed connection only
 * clears loading.
 */
package com.talratix.guarda.desk.ui.quavovik

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.StateViewModel
import chat.ChatSource
import connection.SendbirdConnectResult
import events.QuavoVikEvents
import kotlinx.coroutines.launch
import navigation.NavigationCommand
import app.preferences2.MemberPreferences as AppSharedPreferences
import sendbird.SendbirdManager
import state.DeskChatDestination
import state.DeskChatUiState

class QuavoVikViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val sendbirdManager: SendbirdManager,
    private val chatSource: ChatSource,
    private val quavoVikEvents: QuavoVikEvents,
    savedStateHandle: SavedStateHandle,
) : StateViewModel<DeskChatUiState>() {

    /**
     * Built once from the "hasBackButton" saved-state argument, which defaults to false when
     * absent. Both the already-connected path and the connect path reuse it.
     */
    private val initialState = NavigationCommand.NavigateTo(
        DeskChatDestination(
            hasBackButton = savedStateHandle["hasBackButton"] ?: false,
        ),
    )

    override fun createInitialState(): DeskChatUiState {
        return DeskChatUiState(isLoading = false)
    }

    /**
     * On Error the user stays on this screen and only the spinner stops. On Connected the user
     * moves on to the chat destination.
     */
    private suspend fun connectAndNavigate() {
        val connectResult = sendbirdManager.connect()

        when (connectResult) {
            is SendbirdConnectResult.Error -> setState(uiState.value.copy(isLoading = false))
            is SendbirdConnectResult.Connected -> navigate(initialState)
        }
    }

    fun onStart(shouldRefreshConfig: Boolean) {
        // Set before launching so loading shows at once, ahead of any suspending work.
        setState(uiState.value.copy(isLoading = true))
        viewModelScope.launch {
            // The config load finishes before the connection check, because each suspend call
            // completes in order.
            if (shouldRefreshConfig) {
                chatSource.load(listOf("chat"))
            }
            // Only whether the URL is empty is logged, never the URL itself.
            val isSendbirdChannelUrlEmpty = appSharedPreferences.sendbirdChannelUrl.isEmpty()
            quavoVikEvents.analytics.logEvent(
                "DG_sendbird_desk_channel",
                properties = mapOf("is_sendbird_url_empty" to isSendbirdChannelUrlEmpty),
            )

            if (sendbirdManager.isConnected()) {
                navigate(initialState)
            } else {
                connectAndNavigate()
            }
        }
    }
}
