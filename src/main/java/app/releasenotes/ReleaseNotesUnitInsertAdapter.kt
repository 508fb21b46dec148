/*
 * Holds the release notes unit adapter, which turns a unitId of 0 into NULL, and a mind_area
 * adapter that writes five text columns from a MindAreaEntity and takes the key from entity.id as
 * given.
 */
package app.releasenotes

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesUnitEntity

internal class ReleaseNotesUnitInsertAdapter : EntityInsertAdapter<ReleaseNotesUnitEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `release_notes_unit` (`unitId`,`unit`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: ReleaseNotesUnitEntity) {
        // The id is bound as given; an id of 0 becomes NULL through nullif so the database assigns it.
        statement.bindLong(1, entity.unitId.toLong())
        statement.bindText(2, entity.unit)
    }
}

/**
 * All five values are bound with bindText and no null branch, and the mind_day_id column takes the
 * entity's mindDayKey.
 */
internal class MindAreaInsertAdapter : EntityInsertAdapter<MindAreaEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `mind_area` (`id`,`mind_day_id`,`type`,`title`,`activities_state`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MindAreaEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.mindDayKey)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.activitiesState)
    }
}
