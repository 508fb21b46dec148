package com.talratix.guarda.storage.database.tables.moveworkoutsession

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class MoveWorkoutSessionFromInsertAdapter : EntityInsertAdapter<WorkoutSessionFromEntity>() {
    /**
     * REPLACE matches insertFrom's conflict strategy, so a later origin for the same id overwrites
     * the earlier one.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `move_workout_session_from` (`id`,`from`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: WorkoutSessionFromEntity) {
        statement.bindText(1, entity.id)
        // The when is exhaustive, so a new From constant will not compile until it is mapped here.
        // A null origin is stored as SQL NULL (the column is nullable).
        val _tmp: String? = when (entity.from) {
            WorkoutSessionFromEntity.From.FAVORITES -> "FAVORITES"
            WorkoutSessionFromEntity.From.LOW_TOUCH -> "LOW_TOUCH"
            null -> null
        }
        if (_tmp == null) statement.bindNull(2) else statement.bindText(2, _tmp)
    }
}
