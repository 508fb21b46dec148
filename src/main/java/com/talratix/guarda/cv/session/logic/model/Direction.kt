/*
 * Immutable, kotlinx-serializable record of one direction's settings: level values, media and
 * image keys, a filter description, and two boolean flags.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class Direction(
    val direction: String,
    val levels: List<Double>,
    val videoAnimation: String,
    val audioStart: String,
    val copyStartMovement: String,
    val sidePresentationImageKey: String,
    val canLockRom: Boolean,
    val canAutoIncreaseLevel: Boolean,
    val filterDescription: String
) {
    companion object
}
