/*
 * Holds one serializable constraint record linking a code to image, text and audio references,
 * optional landmark highlights and corrective media.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

/**
 * Only the last three properties have defaults, so decoding fails when any of the first six is
 * missing.
 */
@Serializable
data class Constraint(
    val code: String,
    val imageId: String,
    val descriptionCopy: String,
    val textCopy: String,
    val audioId: String,
    val audioCopy: String,
    val highlightLandmarks: List<LandmarkHighlight> = emptyList(),
    val correctiveVideo: String = "",
    val correctiveAudio: String = ""
)
