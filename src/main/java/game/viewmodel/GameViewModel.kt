package game.viewmodel

import app.game.model.GameUiState
import app.navigation12.BaseStateViewModel
import app.session3.SessionEventsManager
import app.sessiondata.SessionDataLogger
import com.talratix.guarda.bloom.sound.game.GameMedia
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import kotlinx.coroutines.Job

/**
 * The game session's view model: it holds the game screen state, plays the game media and drives
 * calibration through the session engine (SessionEventsManager's SessionEventHandler).
 */
class GameViewModel(
    @JvmField val gameAudioPlayer: GameSoundManager,
    @JvmField val sessionEventsManager: SessionEventsManager,
) : BaseStateViewModel<GameUiState>() {

    /** The session's data log: the one the session events manager writes to. */
    @JvmField val sessionDataLogger: SessionDataLogger = sessionEventsManager.sessionDataLogger

    override val uiState: GameUiState get() = GameUiState()

    /** The pending calibration step (instructions, countdown); cancelled when calibration restarts. */
    var calibrationJob: Job? = null

    suspend fun getAudioInstructionMediaDuration(media: GameMedia): Long =
        gameAudioPlayer.soundPoolPlayer.getMediaDuration(media.mediaUri)

    /**
     * Drops the pending calibration step and the calibration progress, logs a new calibration
     * begin and starts a fresh calibration engine in the session's event handler.
     */
    fun restartCalibration() {
        calibrationJob?.cancel()
        calibrationJob = null
        updateState {
            copy(
                gameState = GameState.CALIBRATION,
                calibrationState = CalibrationState.CALIBRATION_PREPARE,
                calibrationProgressAnimationState = ProgressAnimationState.RESET,
                calibrationCircleProgressPosition = null,
                isCalibrationDone = false,
            )
        }
        sessionDataLogger.logSessionDataLogState(SessionDataLogState.CALIBRATION_BEGIN)
        sessionEventsManager.sessionEventHandler.startCalibration()
    }
}
