package com.talratix.guarda.workout.result.ui.session

import app.model3.Activity2
import app.workout.session.WorkoutResult
import uistate.UiState

/** The session result screen's state: whether the session was just done, its workout and its result. */
data class SessionResultState(
    val isNew: Boolean = false,
    val sessionDetails: Activity2? = null,
    val sessionResult: WorkoutResult? = null,
) : UiState()
