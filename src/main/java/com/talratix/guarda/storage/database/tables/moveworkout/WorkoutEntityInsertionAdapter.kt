package com.talratix.guarda.storage.database.tables.moveworkout

import com.talratix.guarda.domain.Level
import guarda.data.converters.Converters

// Binds a WorkoutEntity to an insert-or-replace statement on the move_workout table.
class WorkoutEntityInsertionAdapter : Ds.c_2<WorkoutEntity>() {
    @Suppress("ktlint:standard:max-line-length")
    override fun B(): String {
        // Placeholder positions follow this column order; the indices bound in z must match it.
        return "INSERT OR REPLACE INTO `move_workout` (`id`,`type`,`name`,`internalName`,`focus`,`intensity`,`level`,`notes`,`duration`,`thumbnailUrl`,`backgroundMusicUrl`,`videoUrl`,`equipments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun z(
        statement: C5.c_2,
        entity: WorkoutEntity
    ) {
        statement.Y(1, entity.id)
        // Stored by constant name; a new Type or Level constant needs its own branch here.
        when (entity.type) {
            WorkoutEntity.Type.WHITEBOARD -> statement.Y(2, "WHITEBOARD")
            WorkoutEntity.Type.CLASS -> statement.Y(2, "CLASS")
            WorkoutEntity.Type.CARDIO -> statement.Y(2, "CARDIO")
        }
        statement.Y(3, entity.name)
        statement.Y(4, entity.internalName)
        statement.Y(5, entity.focus)
        statement.Y(6, entity.intensity)
        when (entity.level) {
            Level.ALL_LEVELS -> statement.Y(7, "ALL_LEVELS")
            Level.BEGINNER -> statement.Y(7, "BEGINNER")
            Level.INTERMEDIATE -> statement.Y(7, "INTERMEDIATE")
            Level.ADVANCED -> statement.Y(7, "ADVANCED")
        }
        statement.Y(8, entity.notes)
        statement.bindLong(9, entity.duration.toLong())
        statement.Y(10, entity.thumbnailUrl)
        val backgroundMusicUrl = entity.backgroundMusicUrl
        // Only backgroundMusicUrl is nullable, so it alone gets an explicit null bind.
        if (backgroundMusicUrl == null) {
            statement.bindNull(11)
        } else {
            statement.Y(11, backgroundMusicUrl)
        }
        statement.Y(12, entity.videoUrl)
        // The whole equipment list goes into the single equipments column as one joined value.
        statement.Y(13, Converters.joinEquipments(entity.equipmentsList))
    }
}
