/*
 * Serializable pairing of an audio id with its path string.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class ExerciseAudio(
    val id: String,
    val path: String
) {
    companion object
}
