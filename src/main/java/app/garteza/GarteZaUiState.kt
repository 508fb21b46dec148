package app.garteza

import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import com.talratix.guarda.cv.session.logic.model.AnimationData
import com.talratix.guarda.cv.session.logic.model.CvSession
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails as ExerciseDetails2
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater.SkeletonData
import com.talratix.sessionmanager.inference.TrackingState
import geometry.Rect2

/**
 * A new instance starts in loading with nothing shown: isLoading is true and trackingState is
 * HIDDEN. SkeletonStateUpdate rebuilds animationPositions, animationParameters, animationUiStates
 * and riveFilePaths together, with one position per animation pair.
 */
data class GarteZaUiState(
    val currentState : SessionState? = null,
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val showPause: Boolean = false,

    val cvSession: CvSession? = null,
    val cvExercises: List<ExerciseDetails2>? = null,
    val isLoadingWorkout: Boolean = false,

    val activeVisualizationModel: LandmarkVisualizationModel? = null,
    val skeletonData: SkeletonData? = null,
    val highlightedLandmarks: Set<String> = emptySet(),

    val animationPositions: List<Rect2> = emptyList(),
    val animationParameters: List<AnimationData> = emptyList(),
    val animationUiStates: List<AnimationUiState> = emptyList(),
    val trackingState: TrackingState = TrackingState.HIDDEN,
    val showWarning: Boolean = false,

    val riveFilePaths: Map<String, String> = emptyMap(),

    // The exercise being executed and what the session shows of it
    val exerciseTitle: String = "",
    val exerciseSubtitle: String = "",
    val exerciseName: String = "",
    val exerciseDescription: String = "",
    val isExecutionStarted: Boolean = false,
    val sessionState: SessionState = SessionState.EXERCISE_EXECUTION,
    val progressValue: Float = 0f,
    val flag: Boolean = false,
    val feedbackMessages: Set<String> = emptySet(),
    val feedbackList: List<String> = emptyList(),
    val exercisesThatPreventProgress: Set<String> = emptySet(),
    val highlightWrongMovement: Boolean = false,
    val shownAnimations: List<String> = emptyList(),
    val holdStarted: Boolean = false,
    val isDialogVisible: Boolean = false,
    val allExercisesCompleted: Boolean = false,
)
