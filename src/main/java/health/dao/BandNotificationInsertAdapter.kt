/*
 * Binds band notification entities into an INSERT OR REPLACE on band_notification, so a row with a
 * conflicting key overwrites the stored one.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.notification.BandNotificationEntity

class BandNotificationInsertAdapter : EntityInsertAdapter<BandNotificationEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `band_notification` (`readAt`,`type`,`source`,`utcOffset`) VALUES (?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: BandNotificationEntity
    ) {
        // All four values are bound as text, in the query's column order, without null checks.
        statement.bindText(1, entity.readAt)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.source)
        statement.bindText(4, entity.utcOffset)
    }
}
