/*
 * Binds a PrescriptionActivityGoalEntity to an INSERT OR REPLACE into prescription_activity_goal,
 * so a row that clashes on a key replaces the stored one.
 */
package app.prescription

import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionActivityGoalEntity
import androidx.sqlite.SQLiteStatement

internal class PrescriptionActivityGoalInsertAdapter() : EntityInsertAdapter<PrescriptionActivityGoalEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `prescription_activity_goal` (`prescriptionUuid`,`year`,`week`,`dayScheduler`,`weekDay`,`internalName`,`completed`,`sessionId`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PrescriptionActivityGoalEntity) {
        statement.bindText(1, entity.prescriptionId)
        statement.bindLong(2, entity.startYear.toLong())
        statement.bindLong(3, entity.startWeek.toLong())
        statement.bindLong(4, entity.day.toLong())
        // weekDay is stored as the text PrescriptionDaoImpl.weekDayToName returns, the same
        // conversion the completion update uses in its WHERE clause, so both must agree.
        statement.bindText(5, PrescriptionDaoImpl.weekDayToName(entity.weekDay))
        statement.bindText(6, entity.activity)
        // SQLite has no boolean type, so completed is stored as 1 or 0.
        statement.bindLong(7, (if (entity.isCompleted) 1 else 0).toLong())
        val _tmpSessionId = entity.sessionId
        if (_tmpSessionId == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpSessionId)
        }
    }
}
