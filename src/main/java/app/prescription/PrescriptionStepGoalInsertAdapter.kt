package app.prescription

import app.session2.EntityWriter
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import academy.ui.DbStatement

internal class PrescriptionStepGoalInsertAdapter() : EntityWriter<PrescriptionStepGoalEntity>() {
    /**
     * This column order fixes the bind indexes below. Here week is bound before year, whereas the
     * activity insert binds year first.
     */
    override fun tableName(): String = "INSERT OR REPLACE INTO `prescription_step_goal` (`prescriptionUuid`,`week`,`year`,`stepGoal`) VALUES (?,?,?,?)"

    override fun bindStatement(statement: DbStatement, entity: PrescriptionStepGoalEntity) {
        statement.bindText(1, entity.prescription)
        statement.bindLong(2, entity.week.toLong())
        statement.bindLong(3, entity.year.toLong())
        statement.bindLong(4, entity.stepGoal.toLong())
    }
}
