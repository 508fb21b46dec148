/*
 * Binds LightAlsEntity values into an INSERT OR REPLACE on light_als, which replaces any stored
 * row that has a conflicting key.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.light.LightAlsEntity

class LightAlsInsertAdapter : EntityInsertAdapter<LightAlsEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `light_als` (`readAt`,`als`,`source`,`utcOffset`) VALUES (?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: LightAlsEntity
    ) {
        statement.bindText(1, entity.readAt)
        // als is widened to a double, while readAt, source and utcOffset are bound as text without
        // null checks.
        statement.bindDouble(2, entity.als.toDouble())
        statement.bindText(3, entity.source)
        statement.bindText(4, entity.utcOffset)
    }
}
