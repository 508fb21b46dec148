/*
 * Serializable record naming a landmark to highlight, with an opposite flag.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class LandmarkHighlight(
    val name: String,
    val isOpposite: Boolean
)
