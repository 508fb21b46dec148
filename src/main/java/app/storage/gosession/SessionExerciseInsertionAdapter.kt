/*
 * Binds go-session exercise entities and workout-session exercise entities to INSERT OR REPLACE
 * statements for Room's EntityInsertAdapter. That adapter prepares the SQL from createQuery and
 * calls bind before each insert. Placeholder numbers in bind are 1-based and must line up with the
 * column list in the query. Nullable values bind SQL NULL instead of a value.
 */
package app.storage.gosession

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionExerciseEntity
import guarda.data.converters.Converters

class SessionExerciseInsertionAdapter(__db: GoSessionDao_Impl) : EntityInsertAdapter<GoSessionExerciseEntity>() {

    override fun createQuery(): String {
        // nullif(?, 0) turns a bound id of 0 into NULL before it reaches the id column. A row that
        // conflicts on a key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `go_session_exercise` (`id`,`exercise_id`,`session_id`,`exercise_code`,`session_exercise_id`,`series`,`reps`,`repeats_increment`,`prescribed_series`,`name`,`equipment`,`video_url`,`video_duration`,`audio_url`,`audio_duration`,`exercise_order`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: GoSessionExerciseEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.exerciseId.toLong())
        statement.bindLong(3, entity.sessionId.toLong())
        statement.bindLong(4, entity.exerciseCode.toLong())
        statement.bindLong(5, entity.sessionExerciseId.toLong())
        statement.bindLong(6, entity.series.toLong())
        statement.bindLong(7, entity.reps.toLong())
        statement.bindLong(8, entity.repeatsIncrement.toLong())
        statement.bindLong(9, entity.prescribedSeries.toLong())
        statement.bindText(10, entity.name)
        // The list is stored as one comma-joined string, so mat and band become "mat,band";
        // observeExercises turns it back with Converters.splitToList.
        val _tmp = entity.equipment.joinToString(",")
        statement.bindText(11, _tmp)
        statement.bindText(12, entity.videoUrl)
        // The local copy lets the null check smart-cast; a missing duration is stored as NULL, not
        // 0.
        val _tmpVideoDuration = entity.videoDuration
        if (_tmpVideoDuration == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpVideoDuration)
        }
        statement.bindText(14, entity.audioUrl)
        val _tmpAudioDuration = entity.audioDuration
        if (_tmpAudioDuration == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpAudioDuration)
        }
        // The entity's order property fills the exercise_order column.
        statement.bindLong(16, entity.order.toLong())
        statement.bindText(17, entity.sequence)
    }
}

class WorkoutSessionExerciseInsertionAdapter : EntityInsertAdapter<WorkoutSessionExerciseEntity>() {

    override fun createQuery(): String {
        // Entity property names differ from the column names: sessionId fills workoutSessionId,
        // order fills exerciseOrder, and startedAt fills startAt.
        return "INSERT OR REPLACE INTO `move_workout_session_exercise` (`workoutSessionId`,`exerciseId`,`exerciseOrder`,`startAt`,`endedAt`,`duration`,`skipped`,`submitted`) VALUES (?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: WorkoutSessionExerciseEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindText(2, entity.exerciseId)
        statement.bindLong(3, entity.order.toLong())
        // The converted timestamp is nullable; null binds NULL, otherwise the Long value is bound.
        val _tmpStartAt = Converters.dateToTimestamp(entity.startedAt)
        if (_tmpStartAt == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpStartAt)
        }
        val _tmpEndedAt = Converters.dateToTimestamp(entity.endedAt)
        if (_tmpEndedAt == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpEndedAt)
        }
        statement.bindLong(6, entity.duration.toLong())
        // The non-null skipped flag is stored as 1 for true and 0 for false.
        statement.bindLong(7, if (entity.skipped) 1L else 0L)
        // Nullable boolean is stored as 1/0, or NULL when absent.
        val _tmpSubmitted = entity.submitted?.let { if (it) 1 else 0 }
        if (_tmpSubmitted == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpSubmitted.toLong())
        }
    }
}
