package app.fenritix

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity

/**
 * Room-generated writer that converts a [MindDayEntity] into SQL INSERT statements.
 *
 * This method binds each field of [MindDayEntity] into the prepared statement
 * for insertion into the underlying database table.
 */
class MindDayInsertionAdapter() :
    EntityInsertAdapter<MindDayEntity>() {
    /**
     * Returns the full statement; day_status is not listed, so a replaced row gets that column's
     * default.
     */
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `mind_day` (`date_key`,`prescription_uuid`,`info_message`,`info_photo`,`is_today_date`,`is_daily_goal_achieved`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, value: MindDayEntity) {
        statement.bindText(1, value.date)
        statement.bindText(2, value.prescriptionUuid)
        statement.bindText(3, value.message)
        statement.bindText(4, value.photo)
        // Booleans are stored as 1 or 0, e.g. isTodayDate true binds 1.
        statement.bindLong(5, (if (value.isTodayDate) 1 else 0).toLong())
        statement.bindLong(6, (if (value.isDailyGoalAchieved) 1 else 0).toLong())
    }
}
