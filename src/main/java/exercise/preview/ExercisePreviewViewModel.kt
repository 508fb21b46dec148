/*
 * Builds the exercise preview state from navigation arguments and records one preview analytics
 * event when the view model is created. The init block reads the route from saved state,
 * URL-decodes and parses the exercise JSON, and publishes the parsed exercise as state. It then
 * tracks the preview using route fields, the exercise ids and whether a wearable is connected at
 * that moment.
 */
package exercise.preview

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.talratix.guarda.move.common.SessionOrigin
import dagger.hilt.android.lifecycle.HiltViewModel
import encoding.urlDecode
import javax.inject.Inject
import json.fromJson2
import model.Exercise
import app.workout.preview.ExercisePreviewRoute
import uistate.UiState
import app.timeseries.TrackingHelper
import app.navigation12.BaseStateViewModel
import wearable.connection.WearableConnectionManager

@HiltViewModel
class ExercisePreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    trackingHelper: TrackingHelper,
    wearableConnectionManager: WearableConnectionManager,
) : BaseStateViewModel<ExercisePreviewUiState>() {

    init {
        val args = savedStateHandle.toRoute<ExercisePreviewRoute>()

        val exercise = fromJson2(
            itemType = Exercise::class.java,
            jsonString = urlDecode(args.exerciseJson),
        )

        state.value = ExercisePreviewUiState(
            exercise = exercise,
        )

        // Must run after state is set, because the workout and exercise ids are read back from it;
        // isDemo is true only when the route origin equals the demo session value.
        trackingHelper.trackActivityPreview(
            activityType = args.activityType,
            activityName = args.activityLabel,
            activityId = state.value.exercise.workoutId,
            activityUuid = args.activityUuid,
            sessionName = args.sessionName,
            exerciseId = state.value.exercise.id,
            source = "exercise_view",
            activeWearable = wearableConnectionManager.isWearableConnected(),
            isPrecisionOfCare = args.isPrecisionOfCareActivity,
            isDemo = args.origin == SessionOrigin.DEMO_SESSION.value,
        )
    }

    override val uiState: UiState get() = ExercisePreviewUiState()
}
