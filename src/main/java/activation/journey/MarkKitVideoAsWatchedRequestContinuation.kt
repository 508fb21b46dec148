package activation.journey

import retrofit2.Response

// Suspend call run by MarkKitVideoAsWatchedRequest: reports the kit video as viewed.
internal suspend fun markKitVideoAsWatchedRequest(
    request: MarkKitVideoAsWatchedRequest
): Response<Unit> {
    // The API is taken from the request's api field, not from a payload cast.
    return request.api.markKitVideoViewed()
}
