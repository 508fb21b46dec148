package app.releasenotes

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesEntity

internal class ReleaseNotesInsertAdapter : EntityInsertAdapter<ReleaseNotesEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `release_notes` (`id`,`title`,`description`,`image`,`languageId`,`unitId`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReleaseNotesEntity) {
        // Like the unit and language adapters, this binds the entity's own id. An id of 0
        // becomes NULL and gets a new row. Any other id replaces the existing row with that id.
        statement.bindLong(1, entity.id.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpDescription)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpImage)
        }
        statement.bindLong(5, entity.languageId.toLong())
        statement.bindLong(6, entity.unitId.toLong())
    }
}
