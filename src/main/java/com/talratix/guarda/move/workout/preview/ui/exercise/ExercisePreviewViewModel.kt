/*
 * Turns an exercise passed as a JSON string under the "exercise" saved-state key into screen
 * state, then logs an analytics event for opening the exercise preview. Both steps run once, in
 * init, when the view model is created.
 */
package com.talratix.guarda.move.workout.preview.ui.exercise

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import exercisepreview.ExercisePreviewState
import exercises.Exercise
import json.JsonParser
import previewanalytics.AnalyticsHolder

class ExercisePreviewViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: AnalyticsHolder,
) : BaseViewModel<ExercisePreviewState>() {

    override fun initialState() = ExercisePreviewState()

    init {
        val exercise = JsonParser.fromJson(
            Exercise::class.java,
            savedStateHandle.get<String>("exercise")
        )
        updateState(state.value.copy(exercise = exercise))
        // Runs after updateState, so the activity and exercise ids come from the freshly parsed
        // exercise rather than the initial state.
        analytics.tracker.trackEvent(
            "MA_activity_open_exercise_preview",
            "Activity preview",
            hashMapOf(
                "activity_id" to state.value.exercise.activityId,
                "exercise_id" to state.value.exercise.exerciseId
            )
        )
    }
}
