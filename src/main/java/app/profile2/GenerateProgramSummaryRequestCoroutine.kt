package app.profile2

import app.profile.api.ProfileApi

/**
 * Suspending body of [GenerateProgramSummaryRequest]: asks the profile API for a program summary.
 */
internal class GenerateProgramSummaryRequestCoroutine(
    val request: GenerateProgramSummaryRequest
) {
    /**
     * Throws ClassCastException if request.endpoints is not a ProfileApi.
     */
    suspend operator fun invoke() = (request.endpoints as ProfileApi).generateSummary()
}
