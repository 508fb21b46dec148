/*
 * Turns each MindfulnessEntity into one row of an INSERT OR REPLACE on the mindfulness table. The
 * adapter's insert uses createQuery's SQL and calls bind for every entity, filling the seven
 * placeholders in column order.
 */
package mindfulness

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.mindfulness.MindfulnessEntity

class MindfulnessInsertAdapter : EntityInsertAdapter<MindfulnessEntity>() {
    /**
     * OR REPLACE deletes any row that clashes on a unique or primary key and then inserts the new
     * one, rather than failing.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `mindfulness` (`readAt`,`title`,`totalTime`,`notes`,`source`,`sessionId`,`utcOffset`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Placeholder numbers 1 to 7 follow the column list in createQuery; changing one means
     * changing the other.
     */
    public override fun bind(statement: SQLiteStatement, entity: MindfulnessEntity) {
        // readAt and totalTime are non-null fields, so they are bound directly without a null
        // branch.
        statement.bindText(1, entity.readAt)
        val _tmpTitle: String? = entity.title
        // Nullable fields bind an explicit NULL, so a null never reaches bindText.
        if (_tmpTitle == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpTitle)
        }
        statement.bindDouble(3, entity.totalTime)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpNotes)
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpSource)
        }
        val _tmpSessionId: String? = entity.sessionId
        if (_tmpSessionId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpSessionId)
        }
        val _tmpUtcOffset: String? = entity.utcOffset
        if (_tmpUtcOffset == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpUtcOffset)
        }
    }
}
