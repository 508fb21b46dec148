/*
 * Binds go-session entities and workout-session-stats entities to INSERT OR REPLACE statements for
 * Room's EntityInsertAdapter, with placeholders numbered in the query's column order.
 */
package app.storage.gosession

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.gosession.GoSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStatsEntity

class SessionInsertionAdapter(__db: GoSessionDao_Impl) : EntityInsertAdapter<GoSessionEntity>() {

    override fun createQuery(): String {
        // OR REPLACE: a session that conflicts on a key overwrites the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `go_session` (`id`,`equipments`,`groupKey`,`sessionType`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: GoSessionEntity) {
        statement.bindLong(1, entity.id.toLong())
        // The equipment list is flattened into a single comma-joined text column.
        val _tmp = entity.equipmentsList.joinToString(",")
        statement.bindText(2, _tmp)
        // groupKey and sessionType are nullable and bind SQL NULL when absent; observeSessions
        // reads both back through textOrNull.
        val _tmpGroupKey = entity.group
        if (_tmpGroupKey == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpGroupKey)
        }
        val _tmpSessionType = entity.sessionType
        if (_tmpSessionType == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpSessionType)
        }
    }
}

class WorkoutSessionStatsInsertionAdapter : EntityInsertAdapter<WorkoutSessionStatsEntity>() {

    override fun createQuery(): String {
        // id is bound as text here, unlike the numeric go_session id.
        return "INSERT OR REPLACE INTO `move_workout_session_stats` (`id`,`pauseCounter`,`manualFinish`) VALUES (?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: WorkoutSessionStatsEntity) {
        statement.bindText(1, entity.id)
        // pauseCounter is non-null and stored as a plain integer.
        statement.bindLong(2, entity.pauseCounter.toLong())
        // Nullable boolean is stored as 1/0, or NULL when absent.
        val _tmpManualFinish = entity.manualFinish?.let { if (it) 1 else 0 }
        if (_tmpManualFinish == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpManualFinish.toLong())
        }
    }
}
