/*
 * Fetches release notes for all units through the API taken from the dependency payload and
 * returns the raw Retrofit response.
 */
package app.releasenotes4

import app.chat.highlight.ServiceCodeSource
import app.releasenotes2.ReleaseNotesApi
import retrofit2.Response

internal class GetReleaseNotesCoroutine(
    private val dependencies: ServiceCodeSource,
) {
    suspend operator fun invoke(): Response<ReleaseNotesResponse> {
        // The cast throws ClassCastException if the payload is not a ReleaseNotesApi.
        val api = dependencies.payload as ReleaseNotesApi

        return api.fetchReleaseNotes(allUnits = true)
    }
}
