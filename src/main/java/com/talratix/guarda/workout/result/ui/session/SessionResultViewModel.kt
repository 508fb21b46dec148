package com.talratix.guarda.workout.result.ui.session

import ah0.BririRoEvents
import ah0.UuidGenerator
import androidx.lifecycle.SavedStateHandle
import cm0.orZero
import uistate.UiState
import fh0.ResultRepository
import fm0.viewModelScope
import hh0.SessionResultState
import hm0.SessionRepository
import jk.Result
import lm.AcademyNavigation
import m20.FeatureFlags
import base.BaseViewModel
import xg0.WorkoutRepository
import zl0.SessionSource
import zl0.launch

class SessionResultViewModel(
    sessionRepository: SessionRepository,
    private val uuidGenerator: UuidGenerator,
    private val bririRoEvents: BririRoEvents,
    private val resultRepository: ResultRepository,
    private val workoutRepository: WorkoutRepository,
    private val featureFlags: FeatureFlags,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {
    private val sessionRepository: SessionSource = sessionRepository
    private val patientId: Int = savedStateHandle.get<Int>("patient_id").orZero()
    private val workoutId: String = savedStateHandle["workout_id"] ?: ""

    override fun initialState(): UiState {
        return SessionResultState()
    }

    init {
        val initialState = state.value as SessionResultState

        // Only an explicit true marks the session as new; a missing or false value means not new.
        val isNew = savedStateHandle.get<Boolean>("is_new") == true
        updateState(initialState.copy(isNew = isNew))

        val scope = viewModelScope
        // The two coroutines run independently and may finish in either order. Each copies the
        // latest state, so neither overwrites the other's field.
        scope.launch {
            val sessionFetchResult = sessionRepository.getSession(uuidGenerator, workoutId)

            // A failed fetch leaves sessionDetails at its default.
            if (sessionFetchResult is Result.Success) {
                updateState((state.value as SessionResultState).copy(sessionDetails = sessionFetchResult.value))
            }
        }

        scope.launch {
            resultRepository.observeSessionResult(workoutId) { result ->
                updateState((state.value as SessionResultState).copy(sessionResult = result))
            }
        }
    }

    fun onDone() {
        // For a new session this does nothing.
        if (!(state.value as SessionResultState).isNew) {
            navigateTo(AcademyNavigation.Default)
        }
    }
}
