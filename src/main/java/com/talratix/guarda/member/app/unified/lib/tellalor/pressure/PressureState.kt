package com.talratix.guarda.member.app.unified.lib.tellalor.pressure

/**
 * The different states of the pressure for the calibration
 * @param value The desired value for the state
 */
enum class PressureState(val value: Double) {
    /**
     * When the pressure is contracted
     */
    CONTRACTED(100.0),

    /**
     * When the pressure is relaxed
     */
    RELAXED(0.0),
    /**
     * RELAXED at 0.0 and CONTRACTED at 100.0 are the two ends of the calibration scale.
     */
    ;
}
