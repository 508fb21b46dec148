/*
 * Lists the two ways a contraction calibration can fail, each with a string key.
 */
package com.talratix.guarda.session.logging.sessiondata.events

enum class CalibrationFailureReason(
    val key: String,
) {
    INSUFFICIENT_CONTRACTION("insufficient_contraction"),
    INSUFFICIENT_RELAXATION("insufficient_relaxation");
}
