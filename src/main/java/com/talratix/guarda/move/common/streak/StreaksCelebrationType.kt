package com.talratix.guarda.move.common.streak

/**
 * Types of streak celebration, each identified by its [key].
 */
enum class StreaksCelebrationType(val key: String) {
    UNPLANNED("unplanned"),

    /**
     * Each type is identified by its key string, not by the constant's name.
     */
    STEP_GOAL("step-goal")
}
