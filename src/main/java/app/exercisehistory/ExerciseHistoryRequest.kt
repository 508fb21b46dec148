package app.exercisehistory

import wearable.permissions.SendHealthPermissionsStatusRequest
import retrofit2.Response

suspend fun ExerciseHistoryRequest(
    api: SendHealthPermissionsStatusRequest,
    sections: List<String>,
    exerciseCode: Int,
): Response<ExerciseHistoryResponse> {
    // Sections ["a","b"] are sent as "a,b". The cast throws if api is not an
    // ExerciseHistoryApi.
    return (api.api as ExerciseHistoryApi).getExerciseHistory(
        sections = sections.joinToString(separator = ","),
        exerciseCode = exerciseCode,
    )
}
