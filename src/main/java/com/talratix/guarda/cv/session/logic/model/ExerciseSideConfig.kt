package com.talratix.guarda.cv.session.logic.model

/** The side an exercise step is done with and how the member faces the camera for it. */
data class ExerciseSideConfig(
    val executionSide: ExecutionSide?,
    val orientation: String,
)
