/*
 * Plain record of one workout with its level, media URLs and equipment list; only
 * backgroundMusicUrl may be null.
 */
package com.talratix.guarda.storage.database.tables.moveworkout

import com.talratix.guarda.domain.Level

data class WorkoutEntity(
    val id: String,
    val type: Type,
    val name: String,
    val internalName: String,
    val focus: String,
    val intensity: String,
    val level: Level,
    val notes: String,
    val duration: Int,
    val thumbnailUrl: String,
    val backgroundMusicUrl: String?,
    val videoUrl: String,
    val equipmentsList: List<String>
) {
    /**
     * Adding a constant needs a matching branch in the insertion adapter's when.
     */
    enum class Type {
        WHITEBOARD, CLASS, CARDIO
    }
}
