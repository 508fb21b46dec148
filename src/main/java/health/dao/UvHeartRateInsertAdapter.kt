/*
 * Binds either light UV entities or heart rate entities into Room insert statements, with kind
 * fixing both the SQL and the bind branch. Room prepares the statement from createQuery and then
 * calls bind once per entity, so each entity must be the type its kind expects, or the cast
 * throws.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.light.LightUvEntity

// kind 0 writes light UV rows, any other kind writes heart rate rows
class UvHeartRateInsertAdapter(
    val kind: Int
) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `light_uv` (`readAt`,`uv`,`source`,`utcOffset`) VALUES (?,?,?,?)"
            else -> "INSERT OR IGNORE INTO `heart_rate` (`readAt`,`read`,`source`,`dataSource`,`associated_id`,`utcOffset`) VALUES (?,?,?,?,?,?)"
        }

    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        when (kind) {
            0 -> {
                // UV rows bind readAt, source and utcOffset as text and widen uv to a double, with
                // no null checks.
                entity as LightUvEntity
                statement.bindText(1, entity.readAt)
                statement.bindDouble(2, entity.uv.toDouble())
                statement.bindText(3, entity.source)
                statement.bindText(4, entity.utcOffset)
            }
            else -> {
                entity as HeartRateEntity
                statement.bindText(1, entity.readAt)
                statement.bindLong(2, entity.read.toLong())
                statement.bindLong(3, entity.source.toLong())
                // The optional heart rate fields store NULL when absent, and read and source are
                // bound as integers.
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
    }
}
