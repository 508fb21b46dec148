package app.exercisehistory

import hO.D_2
import jO.f_2
import jO.s_2
import jO.t_2

interface ExerciseHistoryApi {
    /**
     * The {exercise_code} placeholder matches the name on exerciseCode. sections is one
     * comma-joined string.
     */
    @f_2("v1/physical-therapy/exercise-history/{exercise_code}")
    suspend fun getExerciseHistory(
        @s_2("exercise_code")
        exerciseCode: Int,
        @t_2("sections")
        sections: String,
    ): D_2<ExerciseHistoryResponse>
}
