/*
 * Holds two Room insert adapters, one for release notes language rows and one that writes a
 * FenriTixEntity into mind_session. Room takes the SQL from createQuery and then calls bind for
 * each entity, filling placeholders by position, so the binding order must follow the column list
 * in the query.
 */
package app.releasenotes

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesLanguageEntity

/**
 * ReleaseNotesDaoImpl.insertReleaseLanguage uses this adapter through insertAndReturnId, so the
 * caller gets back the row id of the written row.
 */
internal class ReleaseNotesLanguageInsertAdapter : EntityInsertAdapter<ReleaseNotesLanguageEntity>() {
    /**
     * INSERT OR REPLACE turns a clash on a key or unique column into delete-then-insert, so saving
     * an existing languageId overwrites that row instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `release_notes_language` (`languageId`,`language`,`unitId`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: ReleaseNotesLanguageEntity) {
        // The id is bound as given; an id of 0 becomes NULL through nullif so the database assigns it.
        statement.bindLong(1, entity.languageId.toLong())
        statement.bindText(2, entity.language)
        // unitId keeps the caller's value so the language row
        // stays linked to that unit.
        statement.bindLong(3, entity.unitId.toLong())
    }
}

/**
 * Unlike the release notes adapters, uuid is bound without nullif, so the entity's own text key is
 * stored as given.
 */
internal class FenriTixInsertAdapter : EntityInsertAdapter<FenriTixEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `mind_session` (`uuid`,`mind_area_id`,`type`,`icon`,`name`,`duration`,`activity_status`,`is_repeatable`,`order_number`,`activity_area`,`assessment_form_token`,`duration_completed`,`result_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FenriTixEntity) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.mindAreaId)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.icon)
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.duration.toLong())
        statement.bindText(7, entity.activityStatus)
        // SQLite has no boolean type, so isRepeatable is stored as 1 for true and 0 for false.
        statement.bindLong(8, if (entity.isRepeatable) 1L else 0L)
        statement.bindLong(9, entity.orderNumber.toLong())
        statement.bindText(10, entity.activityArea)
        // Only these last three fields are nullable; each is read into a local so the null check
        // smart-casts, and an absent value is written as SQL NULL.
        val _tmpAssessmentFormToken: String? = entity.assessmentFormToken
        if (_tmpAssessmentFormToken == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpAssessmentFormToken)
        }
        val _tmpDurationCompleted: Int? = entity.durationCompleted
        if (_tmpDurationCompleted == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpDurationCompleted.toLong())
        }
        val _tmpResultValue: Int? = entity.resultValue
        if (_tmpResultValue == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpResultValue.toLong())
        }
    }
}
