/*
 * Gives each position a progress value: relaxing is 1, neutral is 0.5 and contracting is 0.
 */
package com.talratix.guarda.bluetooth.model

enum class PositionState(val progress: Float) {
    RELAXING_POSITION(1F),
    NEUTRAL(0.5F),
    CONTRACTING_POSITION(0F);

    fun isContracting() = this == CONTRACTING_POSITION

    fun isRelaxing() = this == RELAXING_POSITION

    companion object
}
