package app.releasenotes4

import app.chat.highlight.ServiceCodeSource
import app.releasenotes2.ReleaseNotesApi

internal class GetReleaseNotesCoroutine(
    private val dependencies: ServiceCodeSource,
) {
    suspend operator fun invoke(): Any? {
        // Unchecked cast: throws ClassCastException when payload is not a ReleaseNotesApi.
        val api = dependencies.payload as ReleaseNotesApi

        return api.fetchReleaseNotes(isZendeskArticleTitleCheck = true)
    }
}
