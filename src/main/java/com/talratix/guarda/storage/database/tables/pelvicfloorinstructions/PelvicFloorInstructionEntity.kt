/*
 * Room stores instruction entries keyed by their unique hls value, each with an optional title.
 */
package com.talratix.guarda.storage.database.tables.pelvicfloorinstructions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pelvic_floor_instruction")
data class PelvicFloorInstructionEntity(
    val title: String?,
    @PrimaryKey
    val hls: String,
)
