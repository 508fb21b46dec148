package badges.usecases

import app.drararo.MilestonesServiceCodeProvider
import app.ext.toEmptyResult
import app.result.Result2
import badges.assign.AssignBadgeRequestInvoke
import retrofit2.Response

/** Assigns the member a badge by its key (POST v2/badges/assign); the backend answers no body. */
class AssignBadgeUseCase(
    private val request: MilestonesServiceCodeProvider,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun assignBadge(badgeKey: String): Result2<Unit> =
        request.apiCall { AssignBadgeRequestInvoke(badgeKey, request)() as Response<Any> }.toEmptyResult()
}
