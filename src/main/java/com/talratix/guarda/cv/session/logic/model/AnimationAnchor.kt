/*
 * Positions an animation can be anchored at. By default kotlinx.serialization encodes each
 * constant by its name, not by value. UNKNOWN leaves value null.
 */
package com.talratix.guarda.cv.session.logic.model

import kotlinx.serialization.Serializable

@Serializable
enum class AnimationAnchor(val value: String? = null) {
    UNKNOWN,
    CENTER("Center"),
    TOP("Top"),
    BOTTOM("Bottom"),
    LEFT("Left"),
    RIGHT("Right"),
    TOP_LEFT("TopLeft"),
    TOP_RIGHT("TopRight"),
    BOTTOM_LEFT("BottomLeft"),
    BOTTOM_RIGHT("BottomRight"),
}
