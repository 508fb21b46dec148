/*
 * Binds step entities into an INSERT OR REPLACE on steps, so a row with a conflicting key
 * overwrites the stored one.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.steps.StepEntity

/**
 * The class is open and createQuery is public, so subclasses can override the SQL.
 */
open class StepInsertAdapter : EntityInsertAdapter<StepEntity>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `steps` (`startAt`,`endAt`,`steps`,`source`,`utcOffset`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: StepEntity
    ) {
        statement.bindText(1, entity.startAt)
        statement.bindText(2, entity.endAt)
        // The step count is widened to a long, and both interval ends are bound as text.
        statement.bindLong(3, entity.steps.toLong())
        // The entity's dataSource property fills the source column, and both dataSource and
        // utcOffset store NULL when absent.
        val _tmpSource = entity.dataSource
        if (_tmpSource == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpSource)
        }
        val _tmpUtcOffset = entity.utcOffset
        if (_tmpUtcOffset == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpUtcOffset)
        }
    }
}
