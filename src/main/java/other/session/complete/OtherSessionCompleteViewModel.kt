/*
 * Fills the session-complete state once for each view model. It reads the route arguments from
 * SavedStateHandle, loads the session configs in a coroutine, and then copies the duration and
 * session type into state. The preferences, generator and repository are public so that extension
 * functions such as repeatSessionCoroutine can reach them.
 */
package other.session.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation.NavigationTypes
import app.navigation12.BaseStateViewModel
import app.navigation17.OtherSessionComplete
import app.session.CyvaNia
import app.session7.OtherSessionConfigs
import app.storage.bloom.BloomSessionPreferences
import app.util.UuidGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.usecases.ProfileLoader

@HiltViewModel
class OtherSessionCompleteViewModel @Inject constructor(
    val bloomSessionPreferences: BloomSessionPreferences,
    val uuidGenerator: UuidGenerator,
    val sessionRepository: CyvaNia,
    savedStateHandle: SavedStateHandle,
    profileLoader: ProfileLoader,
) : BaseStateViewModel<OtherSessionCompleteUiState>() {

    private val navArgs = savedStateHandle.toRoute<OtherSessionComplete>(NavigationTypes.typeMap)

    /**
     * This is set only when the launched load finishes, and reading it earlier throws.
     */
    private lateinit var sessionConfigs: OtherSessionConfigs

    init {
        viewModelScope.launch {
            sessionConfigs = profileLoader.loadConfigs()
            // The duration is divided by 60 and truncated, so 150 becomes 2 and any remainder is
            // dropped.
            state.value =
                state.value.copy(
                    duration = (navArgs.sessionDuration / 60).toInt(),
                    sessionType = sessionConfigs.sessionType
                )
        }
    }

    /**
     * Returns a new default instance on every read, apart from the values written into state.
     */
    override val uiState: OtherSessionCompleteUiState get() = OtherSessionCompleteUiState()
}
