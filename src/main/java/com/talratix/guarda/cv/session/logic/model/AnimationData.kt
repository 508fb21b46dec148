/*
 * Describes how an animation is placed and scaled on its artboard, relative to a body landmark and
 * reference dimensions. When decoding, executionSide is the only field that may be absent, and it
 * then becomes null.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class AnimationData(
    val animationId: String,
    val orientation: Int,
    val stepsCount: Int,
    val curvature: Int,
    val artboardPositionX: Int,
    val artboardPositionY: Int,
    val artboardScale: Float,
    val bodyAnchor: BodyAnchor,
    val animationAnchor: AnimationAnchor,
    val animationAnchorX: Int,
    val animationAnchorY: Int,
    val width: Int,
    val height: Int,
    val referenceHeight: Int,
    val referenceWidth: Int,
    val executionSide: ExecutionSide? = null,
    val orientationSide: String,
)
