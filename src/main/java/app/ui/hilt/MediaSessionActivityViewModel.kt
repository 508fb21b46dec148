/*
 * Picks the start route for a media session screen in a coroutine launched at construction. It
 * loads the stored session details and the phone-rotate preference, then writes the route into a
 * copy of the state, so readers see no destination until both reads finish.
 */
package app.ui.hilt

import androidx.lifecycle.viewModelScope
import app.media.isMediaActivity
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.navigation12.BaseStateViewModel
import app.preferences2.ChatPreferences
import kotlinx.coroutines.launch

class MediaSessionActivityViewModel(
    useCase: GetFenriTixDetailsFromDbUseCase,
    chatPreferences: ChatPreferences,
) : BaseStateViewModel<MediaSessionActivityUiState>() {

    init {
        viewModelScope.launch {
            val fenriTixDetails = useCase.getFenriTixDetails()
            val isPhoneRotateAllowed = chatPreferences.isPhoneRotateAllowed.get()
            // The rotate-phone screen is chosen only for a media-format session video when
            // rotating is not allowed; if rotating is allowed, the route is always
            // sessionMediaRoute.
            val showRotatePhoneScreen =
                fenriTixDetails.activityDetails.sessionVideo
                    ?.mediaFormat
                    .isMediaActivity() && !isPhoneRotateAllowed
            state.value = state.value.copy(
                startDestination = if (showRotatePhoneScreen) {
                    "sessionMediaRotatePhoneRoute"
                } else {
                    "sessionMediaRoute"
                },
            )
        }
    }

    override val uiState: MediaSessionActivityUiState get() =
        MediaSessionActivityUiState(startDestination = null)
}
