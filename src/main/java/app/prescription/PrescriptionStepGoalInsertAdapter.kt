/*
 * Binds a PrescriptionStepGoalEntity to an INSERT OR REPLACE into prescription_step_goal; the
 * column list puts week before year, so indexes 2 and 3 bind week and year in that order.
 */
package app.prescription

import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import androidx.sqlite.SQLiteStatement

internal class PrescriptionStepGoalInsertAdapter() : EntityInsertAdapter<PrescriptionStepGoalEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `prescription_step_goal` (`prescriptionUuid`,`week`,`year`,`stepGoal`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PrescriptionStepGoalEntity) {
        statement.bindText(1, entity.prescription)
        statement.bindLong(2, entity.week.toLong())
        statement.bindLong(3, entity.year.toLong())
        statement.bindLong(4, entity.stepGoal.toLong())
    }
}
