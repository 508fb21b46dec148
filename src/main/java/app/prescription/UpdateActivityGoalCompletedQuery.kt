/*
 * Marks one activity goal completed and records the session that completed it, matching
 * prescription, week, scheduler day, weekday and internal name, and only rows whose sessionId is
 * still null.
 */
package app.prescription

import com.talratix.guarda.domain.WeekDay
import androidx.sqlite.SQLiteConnection

internal class UpdateActivityGoalCompletedQuery(
    private val sessionId: String,
    private val prescriptionUuid: String,
    private val week: Int,
    private val dayScheduler: Int,
    dao: PrescriptionDaoImpl,
    private val weekDay: WeekDay,
    private val internalName: String
) : (SQLiteConnection) -> Unit {

    override fun invoke(_connection: SQLiteConnection) {
        val stmt = _connection.prepare(
            """
                UPDATE prescription_activity_goal 
                SET completed=1,
                    sessionId=?
                WHERE prescriptionUuid=? AND
                        week=? AND 
                        dayScheduler=? AND 
                        weekDay=? AND 
                        sessionId is null AND 
                        internalName=?
            """
        )
        try {
            stmt.bindText(1, sessionId); stmt.bindText(2, prescriptionUuid); stmt.bindLong(3, week.toLong()); stmt.bindLong(
            4,
            dayScheduler.toLong()
        ); stmt.bindText(5, PrescriptionDaoImpl.weekDayToName(weekDay)); stmt.bindText(6, internalName); stmt.step()
        } finally {
            stmt.close()
        }
    }
}
