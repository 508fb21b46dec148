package app.releasenotes

import app.model3.ReleaseNote
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesLanguageEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesUnitEntity
import kotlinx.coroutines.flow.Flow

/**
 * Release notes per unit and language: a unit row, its language rows, and the notes of each
 * language. ReleaseNotesDaoImpl runs the two composite writes in one transaction.
 */
interface ReleaseNotesDao {
    /**
     * Replaces everything stored with the notes given, keyed by unit and then by language.
     */
    suspend fun replaceReleaseNotes(releaseNotes: Map<String, Map<String, List<ReleaseNote>>>) {
        deleteAllReleaseNotes()
        releaseNotes.forEach { (unit, languages) ->
            val unitId = insertReleaseNotesUnit(ReleaseNotesUnitEntity(unit = unit)).toInt()
            languages.forEach { (language, notes) ->
                val languageId =
                    insertReleaseLanguage(ReleaseNotesLanguageEntity(language = language, unitId = unitId)).toInt()
                notes.forEach { note ->
                    insertReleaseNotes(ReleaseNotesEntity(0, note.title, note.description, note.image, languageId, unitId))
                }
            }
        }
    }

    fun countReleaseNotes(unit: String, language: String, fallbackLanguage: String): Flow<Int>

    suspend fun insertReleaseNotes(notes: ReleaseNotesEntity): Long

    fun getReleaseNotes(unit: String, language: String, fallbackLanguage: String): Flow<List<ReleaseNotesEntity>>

    suspend fun clearReleaseNotesTable()

    suspend fun clearReleaseNotesLanguageTable()

    suspend fun clearReleaseNotesUnitTable()

    suspend fun deleteAllReleaseNotes() {
        clearReleaseNotesTable()
        clearReleaseNotesLanguageTable()
        clearReleaseNotesUnitTable()
    }

    suspend fun insertReleaseLanguage(language: ReleaseNotesLanguageEntity): Long

    suspend fun insertReleaseNotesUnit(units: ReleaseNotesUnitEntity): Long
}
