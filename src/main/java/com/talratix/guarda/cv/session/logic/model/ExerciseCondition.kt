/*
 * Serializable record linking an exercise level id to a side and direction, with target and max
 * levels, a weight flag and a nullable lock.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class ExerciseCondition(
    val id: Long,
    val exerciseLevelId: Long,
    val side: String,
    val direction: String,
    val targetLevel: Int,
    val lock: String?,
    val withWeight: Boolean,
    val description: String,
    val maxLevel: Int,
) {
    companion object
}
