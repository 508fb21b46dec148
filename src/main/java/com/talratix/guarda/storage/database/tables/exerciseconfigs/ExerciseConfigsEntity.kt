/*
 * Defines the Room table of exercise configurations. Each code is unique, but the primary key is a
 * generated rowId, so a second row with an existing code breaks the unique index rather than the
 * key.
 */
package com.talratix.guarda.storage.database.tables.exerciseconfigs

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "exerciseConfigs",
    indices = [
        Index(value = ["code"], unique = true),
    ],
)
data class ExerciseConfigsEntity(
    val code: String,
    val type: String,
    val outcome: String,
    val order: Int,
    val nameRes: String,
    val descriptionRes: String,
    val goalRes: String,
    val headerMessageRes: String,
    val imageRes: String,
    val demoVideoRes: String?,
    val animationRes: String?,
    val level: Int,
    val levelCode: String,
    val totalTargets: Int,
    val reps: Int,
    val holdSeconds: Int,
    val restSeconds: Int,
    val duration: Float,
    val targets: List<Double>,
    val isFirstTime: Boolean,
    val exerciseUiType: String?,
    val tunnelHeight: Double?,
    val bestResult: Int?,
    val totalStars: Int?,
) {
    /**
     * Left at 0 so Room assigns a new id on insert; it is declared outside the constructor, so
     * equals and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    var version: Long = 1
}
