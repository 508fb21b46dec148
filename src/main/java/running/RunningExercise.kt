package running

import com.talratix.guarda.cv.session.logic.model.ExerciseDetails
import results.LevelResult
import results.RepetitionResult

/** One exercise of the running camera session and what the member did in it. */
class RunningExercise(val exercise: ExerciseDetails) {
    var status: String = ""
    var correctReps: Int = 0
    var incorrectReps: Int = 0
    var score: Int = 0
    var completion: Float = 0f
    var successful: Boolean = false
    val repetitionResults = mutableListOf<RepetitionResult>()
    val levelResults = mutableListOf<LevelResult>()
}
