package app.workout.session

/**
 * msatReasons is never null; no reasons means an empty list.
 */
data class WorkoutSessionFeedback(
    val sessionId: String,

    /**
     * Rates how challenging the workout was.
     */
    val challenging: Int,

    /**
     * Rates the positive impact of the workout on the user’s mind and body.
     */
    val msat: Int,

    /**
     * Optional reasons given for the msat rating
     */
    val msatReasons: List<String>,

    /**
     * Optional additional feedback on the workout’s impact on the user’s mind and body
     */
    val msatOtherDetails: String?,
) {
    /**
     * Lists every constructor property, so keep it in step when fields are added.
     */
    override fun toString(): String {
        return "WorkoutSessionFeedback(sessionId=$sessionId, " +
                "challenging=$challenging, " +
                "msat=$msat, " +
                "msatReasons=$msatReasons, " +
                "msatOtherDetails=$msatOtherDetails)"
    }
}
