/*
 * Names the two placements, top and bottom, for target circle progress.
 */
package com.talratix.guarda.game.common.gameengine.state

enum class TargetCircleProgressPosition {
    TOP,

    BOTTOM,
}
