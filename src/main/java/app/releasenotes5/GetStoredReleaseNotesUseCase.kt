/*
 * Reads stored release notes for a language and maps them into a ReleaseNotes model that holds a
 * plain list of notes.
 */
package app.releasenotes5

import app.releasenotes.ReleaseNotesDao
import app.releasenotes.ReleaseNotes
import kotlinx.coroutines.flow.first
import com.talratix.guarda.locale.AppLocaleResolver

class GetStoredReleaseNotesUseCase(
    private val localDataSource: ReleaseNotesDao,
    val localeManager: AppLocaleResolver,
) {
    suspend fun load(
        language: String,
        region: String,
        unitState: String
    ): ReleaseNotes {
        // region is sent as the unit and unitState as the fallback language. first() suspends
        // until the DAO's flow emits once and ignores any later emissions.
        val stored = localDataSource.getReleaseNotes(
            language = language,
            unit = region,
            fallbackLanguage = unitState
        ).first()

        return ReleaseNotes(
            notes = stored.map {
                app.model3.ReleaseNote(
                    description = it.description,
                    image = it.image,
                    title = it.title
                )
            }
        )
    }
}
