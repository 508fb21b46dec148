/*
 * Pairs a difficulty type with a factor; CvSession selects exercises by the type.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class Difficulty(
    val difficultyFactor: Double,
    val difficultyType: DifficultyType
)
