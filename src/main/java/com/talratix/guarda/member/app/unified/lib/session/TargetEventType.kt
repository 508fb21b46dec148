package com.talratix.guarda.member.app.unified.lib.session

/**
 * Represents all possible event types during the main hold/agility/control contraction game.
 */
enum class TargetEventType {
    /**
     * Declaration order fixes ordinal and entries order. Reordering changes both.
     */
    MISS_HIGH,
    MISS_LOW,
    HIT,
    MISS_CONTRACTING_POSITION,
    MISS_RELAXING_POSITION,
    HIT_RELAXING_POSITION,
    HIT_CONTRACTING_POSITION,
}
