/*
 * Loads the session configs once when the view model is created, keeps them in sessionConfigs and
 * pushes a preview state built from them through updateState. The start-button extension reads the
 * same sessionConfigs, so it depends on this load having finished first. Analytics, the repository
 * and the fire-and-forget scope are public so that extensions outside the class can reach them.
 */
package session.preview

import androidx.lifecycle.viewModelScope
import app.booking.slot.DateUtils2
import app.navigation12.BaseStateViewModel
import app.session7.OtherSessionConfigs
import app.signup.deletion.SignupDBDeletionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.usecases.ProfileLoaderOtherJobs
import session.logging.SessionEvents

class OtherWelsaRoViewModel(
    val sessionRepository: SignupDBDeletionUseCase,
    val analytics: SessionEvents,
    val fireAndForgetScope: CoroutineScope,
    profileLoader: ProfileLoaderOtherJobs
) : BaseStateViewModel<OtherWelsaRoUiState>() {
    /**
     * Declared lateinit, so reading it before the coroutine in init assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionConfigs: OtherSessionConfigs

    init {
        viewModelScope.launch {
            // The cast throws if the loader returns another config type, and then updateState
            // below is never reached.
            sessionConfigs = profileLoader.loadConfigs() as OtherSessionConfigs
            // State is pushed only after configs load; the duration goes in minutes (as DawnLambda rounds it).
            updateState {
                OtherWelsaRoUiState(
                    name = sessionConfigs.name,
                    description = sessionConfigs.description,
                    duration = with(DateUtils2) { sessionConfigs.sessionDuration.roundToHours() },
                    sessionType = sessionConfigs.sessionType,
                    imageUrl = sessionConfigs.imageUrl
                )
            }
        }
    }

    override val uiState: OtherWelsaRoUiState
        get() {
            return OtherWelsaRoUiState()
        }
}
