package dashboard.pendingoperation

import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation18.NavDirection
import app.result.Result2 as Result
import app.streaks3.StreaksIntroRouteParams
import app.pair.base64Encode

/** The streaks intro's operation, when the backend has an activation for the member. */
internal suspend fun addStreaksIntroOperations(deps: PendingOperationsDeps, operations: MutableList<PendingOperation>) {
    StreaksFetch(deps, operations).fetch()
}

/**
 * Fetches the streaks activation and, on success, enqueues a navigation
 * operation carrying the activation data.
 */
internal class StreaksFetch(
    private val manager: PendingOperationsDeps,
    private val operations: MutableList<PendingOperation>,
) {

    /**
     * On any non-success result nothing is queued, and the result is returned unchanged for the
     * caller to inspect.
     */
    suspend fun fetch(): Result<StreaksActivation> {
        val result = manager.streaksRepository.getStreaksActivation()
        if (result is Result.Success) {
            val activation = result.data
            // The params are JSON-encoded, then Base64-encoded, into a single route argument.
            // Priority is 8 here, against 5 for the activation journey.
            val navArgs = StreaksIntroRouteParams(activation)
            operations.add(
                PendingOperation.NavigateToDirection(
                    NavDirection.NavigateToActivityDirection(
                        // destination id
                        hostResource = 2131960261,
                        paths = listOf(Json.encodeToString(navArgs).base64Encode()),
                    ),
                    priority = 8,
                )
            )
        }
        return result
    }
}
