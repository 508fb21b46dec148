/*
 * Binds body temperature entities into an INSERT OR REPLACE on body_temperature, which replaces
 * any stored row that has a conflicting key.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.temperature.BodyTemperatureEntity

class BodyTemperatureInsertAdapter : EntityInsertAdapter<BodyTemperatureEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `body_temperature` (`readAt`,`temperature`,`source`,`utcOffset`) VALUES (?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: BodyTemperatureEntity
    ) {
        statement.bindText(1, entity.readAt)
        // The temperature is widened to a double, and the other three columns are bound as text.
        statement.bindDouble(2, entity.temperature.toDouble())
        statement.bindText(3, entity.source)
        statement.bindText(4, entity.utcOffset)
    }
}
