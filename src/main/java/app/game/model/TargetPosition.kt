/*
 * Pairs a target index with its expected position state and correctness.
 */
package app.game.model

import com.talratix.guarda.bluetooth.model.PositionState

data class TargetPosition(
    val targetIndex: Int,
    val isRightPosition: Boolean,
    val expectedPositionState: PositionState
)
