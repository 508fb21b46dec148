package activation.journey

import hO.D_2

// Suspend call run by MarkKitVideoAsWatchedRequest: reports the kit video as viewed.
internal suspend fun markKitVideoAsWatchedRequest(
    request: MarkKitVideoAsWatchedRequest
): D_2<Unit> {
    // The API is taken from the request's api field, not from a payload cast.
    return request.api.markKitVideoViewed()
}
