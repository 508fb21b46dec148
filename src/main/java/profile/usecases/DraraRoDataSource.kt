package profile.usecases

import app.exercisehistory.ExerciseHistory
import app.exercisehistory.ExerciseHistoryRequest
import app.exercisehistory.ExerciseHistoryResponse
import app.exercisehistory.ExerciseHistoryResultsResult
import app.exercisehistory.VideoInfo
import app.ext.toEmptyResult
import app.ext.toResult
import app.result.Result2
import app.result.ResultEmpty
import wearable.permissions.SendHealthPermissionsStatusRequest
import app.profile2.GenerateProgramSummaryRequest
import app.profile2.GenerateProgramSummaryRequestCoroutine

class DraraRoDataSource(
    private val serviceCodeSource: Any,
    // Selects the request of the other jobs (DraraRoDataSourceOtherJobs.fetchJourneyPhase).
    private val kind: Int,
) {
    /**
     * The generated summary body is discarded. Only success or error is returned.
     */
    suspend fun fetchDraraRoStatus(): Any {
        val service = serviceCodeSource as GenerateProgramSummaryRequest
        return service.apiCall { GenerateProgramSummaryRequestCoroutine(service)() }.toEmptyResult()
    }

    /**
     * An exercise's history and video (GET v1/physical-therapy/exercise-history/{code} with the asked sections):
     * each part comes as its own result, empty when the answer leaves it out.
     */
    suspend fun fetchSessionSummaries(sections: List<String>?, exerciseCode: Int): Result2<ExerciseHistoryResultsResult> {
        val service = serviceCodeSource as SendHealthPermissionsStatusRequest
        return when (val result = service.apiCall { ExerciseHistoryRequest(service, sections.orEmpty(), exerciseCode) as retrofit2.Response<Any> }.toResult()) {
            is Result2.Success -> (result.data as ExerciseHistoryResponse).let { response -> Result2.Success(
                ExerciseHistoryResultsResult(
                    historyResult = response.history
                        ?.let { Result2.Success(ExerciseHistory(it.earnedStars, it.totalStars, it.totalTimeSpent)) } ?: ResultEmpty,
                    videoInfoResult = response.videoInfo
                        ?.let { Result2.Success(VideoInfo(it.description, it.thumbnail, it.url)) } ?: ResultEmpty,
                )
            ) }
            else -> result as Result2<Nothing>
        }
    }

    // The journey phase, invitation, session summaries and exercise history jobs stand in
    // DraraRoDataSourceOtherJobs.
}
