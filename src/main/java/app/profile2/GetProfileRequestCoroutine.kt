package app.profile2

import app.profile.api.ProfileApi

/**
 * Suspending body of the profile request: loads the profile through the profile API.
 */
internal class GetProfileRequestCoroutine(
    val request: ServiceCodeSelector
) {
    /**
     * The ProfileApi comes from the selector's request field; any other type throws
     * ClassCastException.
     */
    suspend operator fun invoke() =  (request.request as ProfileApi).getProfile()
}
