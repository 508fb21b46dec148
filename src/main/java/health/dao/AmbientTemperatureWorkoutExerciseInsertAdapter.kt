/*
 * Binds either ambient temperature entities or workout exercise entities into Room insert
 * statements, and the constructor used decides which table is written. createQuery and bind both
 * branch on kind, so bind must receive only the entity type for that kind, or its cast fails. Room
 * compiles the SQL once and calls bind for each entity, filling the placeholders by position in
 * the query's column list.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutExerciseEntity
import com.talratix.guarda.storage.database.tables.temperature.AmbientTemperatureEntity

class AmbientTemperatureWorkoutExerciseInsertAdapter : EntityInsertAdapter<Any> {
    // kind 0 writes ambient temperature rows, kind 1 writes workout exercise rows
    val kind: Int

    /**
     * The no-argument constructor selects kind 0, which writes the ambient_temperature table.
     */
    constructor() : super() {
        kind = 0
    }

    /**
     * The dao argument is not read. Passing it only selects kind 1, which writes workout exercise
     * rows. (Its type, MoveWorkoutDaoImpl, is from another version and not in the build.)
     */
    constructor(dao: Any) : super() {
        kind = 1
    }

    /**
     * Both queries replace any stored row whose key conflicts with the new one, instead of failing
     * the insert.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `ambient_temperature` (`readAt`,`temperature`,`source`,`utcOffset`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `move_workout_exercise` (`workoutRefId`,`exerciseId`,`name`,`internalName`,`exerciseOrder`,`focus`,`duration`,`thumbnailUrl`,`videoUrl`,`restTime`,`cue2Time`,`audioCue1`,`audioCue2`,`audioExerciseName`,`loopCueTimeMillis`,`equipments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        when (kind) {
            0 -> {
                // Kind 0 binds all four columns without null checks and widens temperature to a
                // double.
                entity as AmbientTemperatureEntity
                statement.bindText(1, entity.readAt)
                statement.bindDouble(2, entity.temperature.toDouble())
                statement.bindText(3, entity.source)
                statement.bindText(4, entity.utcOffset)
            }
            else -> {
                entity as WorkoutExerciseEntity
                // The entity's id fills the workoutRefId column, and restTimeBefore later fills
                // restTime, so property names and column names differ here.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.exerciseId)
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.internalName)
                statement.bindLong(5, entity.order.toLong())
                statement.bindText(6, entity.focus)
                statement.bindLong(7, entity.duration.toLong())
                statement.bindText(8, entity.thumbnailUrl)
                statement.bindText(9, entity.videoUrl)
                statement.bindLong(10, entity.restTimeBefore.toLong())
                // cue2PlayTime, and loopCueTimeInMillis further down, are passed to bindLong
                // without conversion.
                statement.bindLong(11, entity.cue2PlayTime)
                // The three audio fields are optional: a null value stores NULL, and any other
                // value is stored as text.
                val _tmpAudioCue1 = entity.audioCue1
                if (_tmpAudioCue1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpAudioCue1)
                }
                val _tmpAudioCue2 = entity.audioCue2
                if (_tmpAudioCue2 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpAudioCue2)
                }
                val _tmpAudioExerciseName = entity.audioExerciseName
                if (_tmpAudioExerciseName == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpAudioExerciseName)
                }
                statement.bindLong(15, entity.loopCueTimeInMillis)
                // The equipments list goes into one comma-separated text column, the form
                // Converters.splitToList reads back.
                statement.bindText(16, entity.equipmentsList.joinToString(","))
            }
        }
    }
}
