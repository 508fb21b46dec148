/*
 * Picks the chat's start route once, when the view model is created. It reads the stored details
 * and chooses the suggestions route for audio chats and the category route otherwise. Until that
 * coroutine finishes, startDestination stays null.
 */
package app.hilt

import androidx.lifecycle.viewModelScope
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.navigation12.BaseStateViewModel
import app.ui.nav2.CategorySerializerHolder
import app.ui.nav2.SuggestionsSerializerHolder
import kotlinx.coroutines.launch

class PhoenixChatViewModel(
    private val chatRepository: GetFenriTixDetailsFromDbUseCase
) : BaseStateViewModel<PhoenixChatUiState>() {

    init {
        viewModelScope.launch {
            val fenriTixUiModel = chatRepository.getFenriTixDetails()

            state.value = (state.value as PhoenixChatUiState).copy(
                startDestination = when (fenriTixUiModel.isAudioChat) {
                    true -> SuggestionsSerializerHolder
                    false -> CategorySerializerHolder
                }
            )
        }
    }
    /**
     * Each read returns a new state with no start route.
     */
    override val uiState: PhoenixChatUiState get() = PhoenixChatUiState()
}
