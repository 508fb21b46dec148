package running

/**
 * The camera session being run: where it comes from, its difficulty, when it started, and the
 * results of its exercises by index.
 */
class RunningSession {
    var sessionIndex: Int = 0
    var difficultyScore: Double? = null
    var feedbackCount: Int = 0
    var difficultyType: String = ""
    var appSource: String = ""
    var group: String = ""
    var startTime: Long = System.currentTimeMillis() / 1000L
    var sessionResultUuid: String = ""
    var completedExercises: Int = 0
    var hasWatchedDemo: Boolean = false

    /** Exercise ids whose results are waiting to be sent. */
    val pendingResultUploads = mutableListOf<Int>()
    private val results = sortedMapOf<Int, RunningExercise>()

    /** The exercises' results in exercise order. */
    val exerciseResults: List<RunningExercise> get() = results.values.toList()

    fun reset() {
        sessionIndex = 0
        difficultyScore = null
        feedbackCount = 0
        difficultyType = ""
        startTime = System.currentTimeMillis() / 1000L
        completedExercises = 0
        hasWatchedDemo = false
        pendingResultUploads.clear()
        results.clear()
    }

    fun addExerciseResult(index: Int, exercise: RunningExercise) {
        results[index] = exercise
    }
}
