/*
 * Implements BadgeDao over Room's connection API. An insert adapter writes a whole badge row with
 * INSERT OR REPLACE, and a COUNT query checks for the reminders badge by its name key. Both go
 * through performSuspending on the same database: the check read-only and outside a transaction,
 * the insert as a write inside one.
 */
package app.storage.badges

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.achievedbadges.AchievedBadgeEntity

/** The achieved_badges table in Room's generated form. */
class BadgeDaoImpl(
    __db: Database_Impl
) : BadgeDao {
    private val db: RoomDatabase = __db

    private val insertionAdapter: EntityInsertAdapter<AchievedBadgeEntity> = object : EntityInsertAdapter<AchievedBadgeEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `achieved_badges` (`nameKey`,`imageKey`,`isToShow`,`nameTranslated`,`imageUrl`,`animationUrl`,`key`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AchievedBadgeEntity) {
            statement.bindText(1, entity.nameKey)
            statement.bindText(2, entity.imageKey)
            // SQLite has no boolean column type, so isToShow is stored as 1 for true and 0 for
            // false.
            statement.bindLong(3, if (entity.isToShow) 1L else 0L)
            statement.bindText(4, entity.nameTranslated)
            statement.bindText(5, entity.imageUrl)
            statement.bindText(6, entity.animationUrl)
            statement.bindText(7, entity.key)
        }
    }

    /**
     * The result is true only when the count row is returned and exceeds zero. With no matching
     * row COUNT gives 0, so the method returns false.
     */
    override suspend fun hasRemindersBadge(): Boolean = performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM achieved_badges WHERE nameKey = ?")
        try {
            statement.bindText(1, "home_card_badge_reminders_scheduled")
            statement.step() && statement.getLong(0) > 0
        } finally {
            // Closed in finally, so the prepared statement is released even when binding or
            // stepping throws.
            statement.close()
        }
    }

    override suspend fun insert(badge: AchievedBadgeEntity) {
        // A row that conflicts with the new badge is replaced instead of failing the insert, as
        // the OR REPLACE clause in createQuery sets.
        performSuspending(db, false, true) { connection ->
            insertionAdapter.insert(connection, badge)
        }
    }
}
