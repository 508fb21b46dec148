package com.talratix.guarda.member.app.unified.lib.tellalor.position

/**
 * State of the position
 */
public enum class PositionState {
    /**
     * The position is relaxing
     */
    RELAXING_POSITION,

    /**
     * The position is neutral
     */
    NEUTRAL,

    /**
     * The position is contracting
     */
    CONTRACTING_POSITION,
}
