/*
 * Lists the calibration modes, each paired with a string key.
 */
package com.talratix.guarda.game.logging.sessiondata.events

enum class CalibrationMode(val key: String) {
    CLASSIC("classic"),
    RELAX_FIRST("relax_first")
}
