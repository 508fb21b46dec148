/*
 * Turns a WorkoutEntity into one move_workout row: createQuery supplies SQL with thirteen
 * placeholders, and bind fills them in column order. Enums are written as their constant names,
 * the equipment list as a single comma-joined string, and a missing background music URL as SQL
 * NULL.
 */
package com.talratix.guarda.storage.database.tables.moveworkout

import com.talratix.guarda.domain.Level
import guarda.data.converters.Converters
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

// Binds a WorkoutEntity to an insert-or-replace statement on the move_workout table.
class WorkoutEntityInsertionAdapter : EntityInsertAdapter<WorkoutEntity>() {
    @Suppress("ktlint:standard:max-line-length")
    public override fun createQuery(): String {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted and the
        // new row inserted in its place.
        return "INSERT OR REPLACE INTO `move_workout` (`id`,`type`,`name`,`internalName`,`focus`,`intensity`,`level`,`notes`,`duration`,`thumbnailUrl`,`backgroundMusicUrl`,`videoUrl`,`equipments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    public override fun bind(
        statement: SQLiteStatement,
        entity: WorkoutEntity
    ) {
        // Placeholder indexes start at 1 and must match the column order in createQuery.
        statement.bindText(1, entity.id)
        when (entity.type) {
            WorkoutEntity.Type.WHITEBOARD -> statement.bindText(2, "WHITEBOARD")
            WorkoutEntity.Type.CLASS -> statement.bindText(2, "CLASS")
            WorkoutEntity.Type.CARDIO -> statement.bindText(2, "CARDIO")
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.internalName)
        statement.bindText(5, entity.focus)
        statement.bindText(6, entity.intensity)
        // Each level is stored as its constant name, for example Level.BEGINNER becomes
        // "BEGINNER".
        when (entity.level) {
            Level.ALL_LEVELS -> statement.bindText(7, "ALL_LEVELS")
            Level.BEGINNER -> statement.bindText(7, "BEGINNER")
            Level.INTERMEDIATE -> statement.bindText(7, "INTERMEDIATE")
            Level.ADVANCED -> statement.bindText(7, "ADVANCED")
        }
        statement.bindText(8, entity.notes)
        // The Int duration is widened to Long because integers are bound through bindLong.
        statement.bindLong(9, entity.duration.toLong())
        statement.bindText(10, entity.thumbnailUrl)
        val backgroundMusicUrl = entity.backgroundMusicUrl
        // A null URL binds SQL NULL, not an empty string.
        if (backgroundMusicUrl == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, backgroundMusicUrl)
        }
        statement.bindText(12, entity.videoUrl)
        // For example, ["mat", "band"] is stored as "mat,band", and an empty list as "".
        statement.bindText(13, entity.equipmentsList.joinToString(","))
    }
}
