/*
 * Binds heart rate entities into an INSERT OR REPLACE on heart_rate, so a reading with a
 * conflicting key overwrites the stored row.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity

class HeartRateInsertAdapter : EntityInsertAdapter<HeartRateEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `heart_rate` (`readAt`,`read`,`source`,`dataSource`,`associated_id`,`utcOffset`) VALUES (?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: HeartRateEntity
    ) {
        statement.bindText(1, entity.readAt)
        // read and source are bound as integers, while readAt is bound as text.
        statement.bindLong(2, entity.read.toLong())
        statement.bindLong(3, entity.source.toLong())
        // dataSource, associatedId and utcOffset are optional: each stores NULL when absent and
        // its text otherwise, and associatedId fills the associated_id column.
        val _tmpDataSource = entity.dataSource
        if (_tmpDataSource == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpDataSource)
        }
        val _tmpAssociatedId = entity.associatedId
        if (_tmpAssociatedId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpAssociatedId)
        }
        val _tmpUtcOffset = entity.utcOffset
        if (_tmpUtcOffset == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpUtcOffset)
        }
    }
}
