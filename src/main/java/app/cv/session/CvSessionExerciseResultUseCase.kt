/*
 * Maps a parcelled exercise result onto the exercise2 request models and posts it for a member and
 * course. Nested side levels and repetitions are converted element by element. The API response is
 * then turned into the value returned by the call.
 */
package app.cv.session

import app.exercise2.CvSessionExerciseResultRequest
import app.exercise2.CvSessionExerciseResultRequestBody
import app.exercise2.Repetition as RepetitionRequest
import app.exercise2.SideLevel as SideLevelRequest
import app.ext.toResult
import app.numbers.orZero
import app.share.ToStringHolder

class CvSessionExerciseResultUseCase(
    private val versionName: String,
    private val uuidGenerator: ToStringHolder,
    private val sessionApi: CvSessionExerciseResultRequest,
) {

    /**
     * Suspends while the request runs. The result of with(data), which is the toResult value of
     * the send call, becomes the return value.
     */
    suspend operator fun invoke(
        memberId: Int,
        courseId: Int,
        data: CvSessionExerciseResultData,
        fromBeginning: Boolean,
    ) = with(data) {
        // Arguments are positional, so their order must match the
        // CvSessionExerciseResultRequestBody constructor exactly. The first argument takes a new
        // string from uuidGenerator on each invocation.
        val sessionBody = CvSessionExerciseResultRequestBody(
            uuidGenerator.toStringValue(),
            getExerciseOrder(),
            getUtilExerciseTime(),
            getPrescribedRepetitions(),
            getSeries(),
            getPrescribedSeries(),
            getBeginAt(),
            getExerciseOrder(),
            getNumberOfExercises(),
            getStars(),
            getCorrectRepetitions(),
            getIncorrectRepetitions(),
            getGroupId(),
            getOrigin(),
            versionName,
            null,
            isRestarted(),
            getMemberPerspectiveCorrectRepetitions(),
            getMemberPerspectiveIncorrectRepetitions(),
            fromBeginning,
            getDifficultyFactor(),
            getUtilSessionTime(),
            getSideLevels().map {
                // The side-level angle is widened to Double while null is kept as null.
                SideLevelRequest(
                    it.id,
                    it.angleAvgValues,
                    it.projectedStretch,
                    it.angle?.toDouble(),
                    it.exerciseId,
                    it.stretching,
                )
            },
            getRepetitions().map {
                // If maxValueMag is null, orZero sends 0.0 in its place, so that field is never
                // null in the request.
                RepetitionRequest(
                    it.countAngles,
                    it.phase,
                    it.order,
                    it.id,
                    it.angle,
                    it.maxValueMag?.toDouble().orZero(),
                )
            },
        )

        // Runs inside the suspend function, and its toResult output is the value of the whole with
        // block.
        sessionApi.sendExerciseResult(memberId, courseId, sessionBody).toResult()
    }
}
