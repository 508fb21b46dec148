/*
 * Serializable holder for the list of animation data the UI uses.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
data class UiParameters(
    val animationData: List<AnimationData>,
)
