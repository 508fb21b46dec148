package com.talratix.sessionmanager.inference

/**
 * Tracking states for visual feedback
 */
enum class TrackingState(val displayColor: IntArray) {
    /**
     * Colours are RGB triples; NOT_OK reuses OK's white, so the two look alike.
     */
    OK(intArrayOf(255, 255, 255)),                // White/neutral
    NOT_OK(intArrayOf(255, 255, 255)),
    TARGET_ACHIEVED(intArrayOf(159, 229, 159)),   // Green
    TARGET_NOT_ACHIEVED(intArrayOf(254, 210, 103)), // Yellow/warning
    HIDDEN(intArrayOf(0, 0, 0));                 // Not visible

    /** The repetition is over: its target was reached or not. */
    val trackingComplete: Boolean get() = this == TARGET_ACHIEVED || this == TARGET_NOT_ACHIEVED
}
