package app.sessions

/**
 * Transaction body that stores a session together with its exercise configs.
 */
suspend fun addSessionWithExercisesContinuation(
    dao: SessionWithExercisesDaoImpl,
    value: SessionWithExercisesConfigs,
) {
    // Delegates to addSessionWithExercisesImpl with the same dao and value; this body adds no work
    // of its own.
    addSessionWithExercisesImpl(dao, value)
}
