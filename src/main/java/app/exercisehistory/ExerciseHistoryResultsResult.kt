/*
 * Pairs two separately held results as Result2 values, one for the exercise history and one for
 * its video info. Equality and hashing delegate to Result2's own equals and hashCode, so no null
 * handling is needed here.
 */
package app.exercisehistory

import app.result.Result2

class ExerciseHistoryResultsResult(
    val historyResult: Result2<ExerciseHistory>,
    val videoInfoResult: Result2<VideoInfo>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseHistoryResultsResult) return false

        if (historyResult != other.historyResult) return false
        if (videoInfoResult != other.videoInfoResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = historyResult.hashCode()
        result = 31 * result + videoInfoResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExerciseHistoryResultsResult(historyResult=$historyResult, videoInfoResult=$videoInfoResult)"
    }


}
