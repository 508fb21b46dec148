/*
 * Drives the session preview screen: on creation it restores any overlay state saved in
 * SavedStateHandle and logs the SESSION_PREVIEW segment, and getWelsaRo appends the extra preview
 * tasks to the fetched WelsaRo. Each overlay change goes through stateHolder and is also written
 * under the "savedLokiOverlayUiState" key, which the init block reads back when the view model is
 * recreated.
 */
package welsaro

import androidx.lifecycle.SavedStateHandle
import app.bluetooth2.BluetoothManager2
import app.compose.LokiOverlayUiState
import app.loki.Speed
import app.session.logic.GetWelsaRoUseCase
import app.session7.WelsaRo
import app.sessiondata.SessionDataLogger
import app.signup.deletion.SignupDBDeletionUseCase
import app.viewmodel.refreshState
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogSegment
import kotlinx.coroutines.CoroutineScope

class WelsaRoViewModel(
    private val bluetoothManager: BluetoothManager2,
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val sessionDataLogger: SessionDataLogger,
    private val gameAudioPlayer: GameSoundManager,
    private val savedStateHandle: SavedStateHandle,
    getWelsaRoUseCase: GetWelsaRoUseCase,
    signupDBDeletionUseCase: SignupDBDeletionUseCase,
    fireAndForgetScope: CoroutineScope,
) : BaseWelsaRoViewModel(
    getWelsaRoUseCase = getWelsaRoUseCase,
    signupDBDeletionUseCase = signupDBDeletionUseCase,
    fireAndForgetScope = fireAndForgetScope,
) {

    private var started = false

    init {
        // Restores the overlay from an earlier instance; if nothing was saved, the default from
        // WelsaRoUiState stays.
        savedStateHandle.get<LokiOverlayUiState>("savedLokiOverlayUiState")
            ?.let { lokiOverlayUiState ->
                val state = stateHolder.value
                val old = state.value
                state.value = old.copy(lokiOverlayUiState = lokiOverlayUiState)
            }
        sessionDataLogger.logSessionDataLogSegment(SessionDataLogSegment.SESSION_PREVIEW, "")
    }

    /**
     * The fetched sessionTasksPreview keeps its order and the custom tasks go last: a first-time
     * session gives [fetched..., mobility, calibration], any other gives [fetched...,
     * calibration].
     */
    override suspend fun getWelsaRo(): WelsaRo? =
        fetchWelsaRo().let { welsaRo ->
            val customTasks = buildList {
                if (welsaRo.isFirstTime) add(PreviewTasks.mobilityTask)
                add(PreviewTasks.calibrationTask)
            }

            welsaRo.withTasksPreview(welsaRo.sessionTasksPreview + customTasks)
        }

    // region audio toggle
    fun setAudioEnabled(enabled: Boolean) {
        val state = stateHolder.value
        val old = state.value
        val oldLokiOverlayUiState = old.lokiOverlayUiState
        val newLokiOverlayUiState = oldLokiOverlayUiState.copy(
            animationRes = Speed.Idle,
        ).also {
            savedStateHandle["savedLokiOverlayUiState"] = it
        }
        state.value = old.copy(lokiOverlayUiState = newLokiOverlayUiState)
        // Second stage, run after speechDelay(enabled): the block dismisses the audio, then hides
        // the overlay and marks the interaction finished. The first stage above has already set
        // the animation to Idle.
        refreshState(
            delay = uiState.value.lokiOverlayUiState.speechDelay(enabled),
            block = {
                lokiAudioPlayer.dismiss(enabled)
                val state = stateHolder.value
                val old = state.value
                val oldLokiOverlayUiState = old.lokiOverlayUiState
                val newLokiOverlayUiState = oldLokiOverlayUiState.copy(
                    isLokiOverlayVisible = false,
                    isLokiInteractionFinished = true,
                ).also {
                    // Saved again so that a restored instance sees the hidden overlay rather than
                    // the Idle state from the first stage.
                    savedStateHandle["savedLokiOverlayUiState"] = it
                }
                state.value = old.copy(lokiOverlayUiState = newLokiOverlayUiState)
            },
        )
    }

    /**
     * Applies the caller's transform to the current overlay and saves the result before publishing
     * it, so a restored instance gets the same state.
     */
    fun updateLokiOverlayUiState(block: (LokiOverlayUiState) -> LokiOverlayUiState) {
        val state = stateHolder.value
        val old = state.value
        val newLokiOverlayUiState = (block(old.lokiOverlayUiState)).also {
            savedStateHandle["savedLokiOverlayUiState"] = it
        }
        state.value = old.copy(lokiOverlayUiState = newLokiOverlayUiState)
    }

    // endregion
}
