/*
 * Builds the navigation action to the Sendbird channel fragment once, at construction, from the
 * hasBackButton flag in SavedStateHandle, and keeps it so onStartCoroutine and the retry path can
 * reuse it. A retry runs a full connect, navigates on success and, on failure, publishes a state
 * with isLoading false.
 */
package quavovik

import androidx.lifecycle.SavedStateHandle
import app.loki.ui2.BooleanUtils
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.holder2.MinoLiaHolder
import app.preferences2.MemberPreferences
import account.me.usecases.GetMeUseCase
import sendbird.ConnectResult
import sendbird.init.SendbirdService

class QuavoVikViewModel(
    val appSharedPreferences: MemberPreferences,
    val sendbirdManager: SendbirdService,
    val chatRepository: GetMeUseCase,
    val quavoVikEvents: MinoLiaHolder,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<ChatUiState>() {
    val navigationAction: NavDirection.NavigateToFragmentDirection

    init {
        this.navigationAction = NavDirection.NavigateToFragmentDirection(ActionNavigateToSendbirdChannelFragment(
            BooleanUtils.orFalse(savedStateHandle.get<Boolean>("hasBackButton"))
        ))
    }

    /**
     * Returns a fresh default ChatUiState on every read, regardless of what was last written to
     * state.
     */
    override val uiState: ChatUiState get() {
        return ChatUiState()
    }

    suspend fun retrySendbirdConnection() {
        val result = this.sendbirdManager.fullConnect()
        when (result) {
            is ConnectResult.Failed -> {
                state.value = ChatUiState(isLoading = false)
            }
            is ConnectResult.Success -> navigateTo(this.navigationAction)
        }
    }
}
