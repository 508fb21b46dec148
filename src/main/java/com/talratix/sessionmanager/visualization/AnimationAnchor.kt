/*
 * Names the nine positions (centre, edges and corners) from which an animation is anchored.
 */
package com.talratix.sessionmanager.visualization

import kotlinx.serialization.Serializable

/**
 * Anchor positions for an animation
 */
@Serializable
enum class AnimationAnchor {
    Center,
    Top,
    Bottom,
    Left,
    Right,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
