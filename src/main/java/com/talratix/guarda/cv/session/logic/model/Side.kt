/*
 * Serializable record giving a side's name, sequence string and direction list.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class Side(
    val side: String,
    val sequence: String,
    val directions: List<Direction>
)
