package app.workout.session2

/**
 * Every call returns Any?, so callers must check and cast the result themselves.
 */
interface WorkoutSessionRemoteSource {
    suspend fun getStars(sessionId: String): Any?

    suspend fun insertStars(
        stars: ArrayList<*>,
    ): Any?

    suspend fun getStar(
        sessionId: String,
        id: String,
        order: Int,
    ): Any?

    suspend fun deleteStars(sessionId: String): Any?
}
