package com.talratix.guarda.member.app.unified.lib.session

/**
 * The types of the events of an exercise session: the member's performance (targets, hurdles,
 * incorrect movement), the exercise's own flow, the pod connection and the calibration.
 */
enum class EventType {
    EXERCISE_STARTING,
    NEED_INSTRUCTIONS,
    INTERMEDIATE_INSTRUCTIONS,
    REST,
    OK,

    PRESSURE_TARGET_HIT,
    PRESSURE_TARGET_MISS_LOW,
    PRESSURE_TARGET_MISS_HIGH,
    POSITION_TARGET_HIT_CONTRACTING,
    POSITION_TARGET_HIT_RELAXING,
    POSITION_TARGET_MISS_CONTRACTING,
    POSITION_TARGET_MISS_RELAXING,

    HURDLE_START,
    HURDLE_END,
    HURDLE_COLLIDE_LOW,
    HURDLE_COLLIDE_HIGH,
    HURDLE_OUT_OF_COLLISION,

    INCORRECT_NOT_HOLDING_CONTRACTION,
    INCORRECT_NOT_RELAXING,

    FUNCTIONAL_EXERCISE_START_CONTRACTING_PHASE,
    FUNCTIONAL_EXERCISE_START_RELAXING_PHASE,

    BLUETOOTH_DISCONNECTED,
    BLUETOOTH_WEAK_CONNECTION,
    BLUETOOTH_RECOVERED_CONNECTION,

    CALIBRATION_RELAX_SET,
    CALIBRATION_CONTRACTION_RANGE_SET,
    CALIBRATION_GAME_STATE;

    /** A pressure or position target was hit or missed. */
    val isTargetEventType: Boolean
        get() = name.startsWith("PRESSURE_TARGET_") || name.startsWith("POSITION_TARGET_")

    /** A hurdle started, ended, or the ball entered or left a collision with it. */
    val isHurdleEventType: Boolean
        get() = name.startsWith("HURDLE_")

    /** Targets, hurdles, OK and incorrect movement tell how the member performs. */
    fun isExercisePerformanceEvent(): Boolean =
        isTargetEventType || isHurdleEventType || this == OK || name.startsWith("INCORRECT_")
}
