/*
 * Holds the whole immutable state that the game screen renders: navigation destinations, game and
 * calibration phases, visibility flags, exercise progress counters, overlays, audio settings and
 * toasts. Every stored value is a constructor parameter with a default. The properties in the
 * class body are derived from those values once, when an instance is built. The derived flags
 * compare gameState and calibrationState against enum values, and classify the current exercise by
 * the code, UI type and targets in currentExerciseConfigs. With no configs loaded, every equality
 * check on the code is false and the circle position falls back to bottom.
 */
package app.game.model

import androidx.annotation.StringRes
import app.compose.LokiOverlayUiState
import com.airbnb.lottie.compose.LottieClipSpec
import extensions.orFalse
import app.session7.ExerciseConfigs
import app.strength.StrengthLevel
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.R
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType
import com.talratix.guarda.game.common.gameengine.element.CircleProgressPosition
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.game.ui.gameengine.state.GameState
import uistate.UiState
import ui.utils.isUrge

/**
 * Because the derived values live in the class body, they are left out of equals, hashCode,
 * toString and the copy parameters. copy recomputes them from the new constructor values.
 */
data class GameUiState(
    val currentScreen: ExerciseDestination? = null,
    val currentPauseScreen: ExerciseDestination? = null,
    val gameState: GameState = GameState.NOT_STARTED,
    val calibrationState: CalibrationState = CalibrationState.CALIBRATION_PREPARE,

    val calibrationLokiHeaderText: String? = null,

    val ballVisibility: Boolean = false,
    val countdownValue: Int = 3,
    val countdownVisibility: Boolean = false,
    val backgroundAndFloorVisibility: Boolean = false,
    val calibrationProgressAnimationState: ProgressAnimationState = ProgressAnimationState.RESET,
    val calibrationCircleProgressPosition: CircleProgressPosition? = null,
    val targetCircleProgressPosition: CircleProgressPosition? = null,
    val pauseButtonVisibility: Boolean = false,
    val starCounterVisibility: Boolean = false,
    val progressBarVisibility: Boolean = false,
    val progressBarValue: Float = 0f,

    val currentExerciseConfigs: ExerciseConfigs? = null,
    val totalNumberOfExercises: Int = 0,
    val maxStrengthLevel: StrengthLevel? = null,

    val currentExerciseHitTargets: Int = 0,
    val currentExerciseTotalTargets: Int = 0,
    val currentExerciseAchievedStars: Int = 0,
    val currentExerciseTotalStars: Int = 0,

    val isCalibrationDone: Boolean = false,
    val agilityRelaxPoint: Double = 0.0,

    val currentGameModal: OverlayState = OverlayState.None,

    val exerciseAnimationVisibility: Boolean = false,
    val exerciseAnimationLottieSpeed: Float = 0f,
    val exerciseAnimationLottieClipSpec: LottieClipSpec.Marker? = null,
    val exerciseAnimationRiveStateInputName: String? = null,

    val resumeOverlayVisibility: Boolean = false,
    @StringRes val exerciseTip: Int = R.string.exercise_technique_tip_1,
    val exerciseTipVisibility: Boolean = false,
    val areAudioInstructionsAvailable: Boolean = false,
    val areAudioInstructionsEnabled: Boolean = true,
    val isSoundEnabled: Boolean = true,
    val restartedExercisesCount: Int = 0,

    val lokiOverlayUiState: LokiOverlayUiState = LokiOverlayUiState(),
    val gameToastDataConfig: ToastDataConfig = ToastDataConfig(isVisible = false, isError = false),

    val pelvicTiltsSparklesIterations: Int = 0,

    val askRecordPermission: Boolean = false
) : UiState() {
    val isStrengthExercise: Boolean = currentExerciseConfigs?.code == ExerciseCode.STRENGTH
    val isHurdlesExercise: Boolean = currentExerciseConfigs?.exerciseUiType == ExerciseUiType.HURDLES
    val isRunning: Boolean = gameState == GameState.RUNNING

    /** True for targets/technique UI types, or for a missing UI type when the exercise isn't strength. */
    val hasTargetsOrTechnique: Boolean = when (currentExerciseConfigs?.exerciseUiType) {
        ExerciseUiType.TARGETS, ExerciseUiType.TECHNIQUE -> true
        // A null UI type also arises when currentExerciseConfigs is null; isStrengthExercise is
        // then false, so the result is true.
        null -> !isStrengthExercise
        else -> false
    }

    // Two calibration sub-states count as preparing; every other calibration state gives false.
    val isCalibrationPreparing: Boolean = calibrationState == CalibrationState.CALIBRATION_PREPARE ||
        calibrationState == CalibrationState.CALIBRATION_PREPARE_RELAXATION

    val isCalibratingInBackground: Boolean = gameState == GameState.CALIBRATION_IN_BACKGROUND

    // Background calibration is included, so whenever isCalibratingInBackground is true,
    // isCalibrating is true as well.
    val isCalibrating: Boolean = gameState == GameState.CALIBRATION ||
        gameState == GameState.CALIBRATION_INSTRUCTIONS ||
        gameState == GameState.CALIBRATION_IN_BACKGROUND

    val isLokiInitialCalibration: Boolean = gameState == GameState.LOKI_INITIAL_CALIBRATION

    val isNotStarted: Boolean = gameState == GameState.NOT_STARTED
    val isStarted: Boolean = gameState == GameState.STARTED
    val isPaused: Boolean = gameState == GameState.PAUSED

    val isDiaphragmaticBreathing: Boolean = currentExerciseConfigs?.code == ExerciseCode.DIAPHRAGMATIC_BREATHING
    val isKnack: Boolean = currentExerciseConfigs?.code == ExerciseCode.KNACK
    val isPelvicTilts: Boolean = currentExerciseConfigs?.code == ExerciseCode.PELVIC_TILTS
    // Decided by isUrge on the code, which receives null when no configs are loaded.
    val isTimedExercise: Boolean = isUrge(currentExerciseConfigs?.code)
    // hasNonPelvicCounted below therefore reduces to diaphragmatic breathing or knack, and those
    // two also make hasSpecialMovement true.
    val isCountedExercise: Boolean = isDiaphragmaticBreathing || isPelvicTilts || isKnack
    val hasSpecialMovement: Boolean = isDiaphragmaticBreathing || isKnack || isTimedExercise
    val hasNonPelvicCounted: Boolean = isCountedExercise && !isPelvicTilts

    val exerciseCirclePosition: CircleProgressPosition =
        if (currentExerciseConfigs?.targets?.filterNotNull()?.firstOrNull() == null) {
            CircleProgressPosition.BOTTOM
        } else {
            CircleProgressPosition.TOP
        }

    /** Repetitions derived from the targets; only set for counted exercises with targets and reps. */
    val currentExerciseRepetitions: Int? = currentExerciseConfigs?.let {
        if (!isCountedExercise || it.targets.isEmpty() || it.reps <= 0) {
            null
        } else {
            // Integer division truncates: 12 non-null targets with reps 3 gives 12 / 2 = 6, then 6
            // / 3 = 2, while 10 targets with reps 3 gives 5 / 3 = 1. A non-empty list of only
            // nulls yields 0.
            it.targets.filterNotNull().size / 2 / it.reps
        }
    }

    // With 2 repetitions each target adds 0.5f; zero or null repetitions give null instead of
    // dividing by zero.
    val progressPerTarget: Float? = currentExerciseRepetitions?.takeIf { it > 0 }?.let { 1f / it }

    // Only the exercise preview destination counts as modal; any other non-null pause screen still
    // sets hasCurrentPauseScreen.
    val isPauseScreenModal: Boolean = currentPauseScreen is ExerciseDestination.ExercisePreview
    val hasCurrentPauseScreen: Boolean = currentPauseScreen != null

    val isRecordPermissionRequested: Boolean =
        currentExerciseConfigs?.isRiveAnimation.orFalse()
}
