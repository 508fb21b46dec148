package com.talratix.guarda.game.common.gameengine.element

/**
 * Two positions, top and bottom, for a circular progress element.
 */
enum class CircleProgressPosition {
    TOP,
    BOTTOM
}
