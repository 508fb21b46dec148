package app.releasenotes5

import app.releasenotes.ReleaseNotesDao
import app.releasenotes.domain.ReleaseNotes
import coroutines.awaitFirst
import com.talratix.guarda.locale.AppLocaleResolver

class GetStoredReleaseNotesUseCase(
    private val localDataSource: ReleaseNotesDao,
    private val localeManager: AppLocaleResolver,
) {
    suspend fun load(
        language: String,
        region: String,
        unitState: String
    ): ReleaseNotes {
        // Only the first emission is taken, so later database changes don't reach the returned
        // notes.
        val stored = localDataSource.observeReleaseNotesByLanguage(
            language = language,
            unit = region,
            state = unitState
        ).awaitFirst()

        // Stored rows keep their order in the domain list.
        return ReleaseNotes(
            notes = stored.map {
                app.releasenotes.domain.ReleaseNote(
                    description = it.description,
                    image = it.image,
                    title = it.title
                )
            }
        )
    }
}
