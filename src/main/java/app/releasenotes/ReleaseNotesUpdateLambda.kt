package app.releasenotes

import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesUnitEntity

// Inserts a release notes unit and returns its row id.
internal class ReleaseNotesUpdateLambda(
    private val dao: ReleaseNotesDaoImpl,
    private val entity: ReleaseNotesUnitEntity
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long {
        // The returned value is the row id SQLite assigned, because the adapter always binds 0 for
        // unitId.
        return dao.__insertAdapterOfReleaseNotesUnitEntity.insertAndReturnId(connection, entity)
    }
}
