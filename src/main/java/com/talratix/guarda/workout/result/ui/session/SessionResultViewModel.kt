/*
 * Shows the result of one workout session. Identifiers and an is_new flag come from
 * SavedStateHandle. Init launches two coroutines in viewModelScope on the same workoutId. The
 * first takes a single result to fill sessionDetails with the workout. The second keeps collecting
 * and overwrites sessionResult on every Success. onDone finishes the activity only when the
 * session is not marked new.
 */
package com.talratix.guarda.workout.result.ui.session

import app.bririro.analytics.BririRoEvents
import utils.UuidGenerator
import androidx.lifecycle.SavedStateHandle
import extensions.orZero
import app.ext.firstResult
import moments.GetWorkoutSessionDetailUseCase
import androidx.lifecycle.viewModelScope
import app.result.Result2 as Result
import app.navigation18.NavDirection
import app.featureflags.FeatureFlags
import app.navigation12.BaseStateViewModel
import app.workout5.WorkoutRepository
import kotlinx.coroutines.launch

class SessionResultViewModel(
    sessionRepository: GetWorkoutSessionDetailUseCase,
    private val uuidGenerator: UuidGenerator,
    private val bririRoEvents: BririRoEvents,
    private val resultRepository: GetWorkoutSessionDetailUseCase,
    private val workoutRepository: WorkoutRepository,
    private val featureFlags: FeatureFlags,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<SessionResultState>() {
    private val sessionRepository: GetWorkoutSessionDetailUseCase = sessionRepository
    /**
     * A missing patient_id becomes 0, and a missing workout_id below becomes an empty string.
     */
    private val patientId: Int = savedStateHandle.get<Int>("patient_id").orZero()
    private val workoutId: String = savedStateHandle["workout_id"] ?: ""

    /**
     * Each read builds a fresh default SessionResultState.
     */
    override val uiState: SessionResultState get() {
        return SessionResultState()
    }

    init {
        val initialState = state.value

        // Comparing with true turns a missing or null flag into false.
        val isNew = savedStateHandle.get<Boolean>("is_new") == true
        updateState { initialState.copy(isNew = isNew) }

        val scope = viewModelScope
        scope.launch {
            // Only a Success result fills sessionDetails. Any other result leaves it unset.
            val sessionFetchResult = sessionRepository.observeSession(workoutId).firstResult()

            if (sessionFetchResult is Result.Success) {
                updateState { copy(sessionDetails = sessionFetchResult.data.workout) }
            }
        }

        scope.launch {
            // collect keeps running until viewModelScope ends. Non-Success emissions are skipped,
            // and each Success replaces the previous result.
            resultRepository.observeSession(workoutId).collect { result ->
                if (result is Result.Success) updateState { copy(sessionResult = result.data) }
            }
        }
    }

    fun onDone() {
        // For a new session this method does nothing.
        if (!state.value.isNew) {
            navigateTo(NavDirection.FinishActivity)
        }
    }
}
