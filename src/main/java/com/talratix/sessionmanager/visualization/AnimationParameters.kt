package com.talratix.sessionmanager.visualization

import kotlinx.serialization.Serializable

/**
 * Placement and layout parameters of an animation
 */
@Serializable
data class AnimationParameters(
    val animationID: String,
    val orientation: Int,
    val stepsCount: Int,
    val curvature: Int,
    val artboardPositionX: Int,
    val artboardPositionY: Int,
    val artboardScale: Float, // Artboard scale
    val bodyAnchor: BodyAnchor, // Body anchor
    val animationAnchor: AnimationAnchor, // Animation anchor position
    val animationAnchorX: Int, // X position
    val animationAnchorY: Int, // Y position
    val width: Int,
    val height: Int,
    val referenceSize: Int
)
