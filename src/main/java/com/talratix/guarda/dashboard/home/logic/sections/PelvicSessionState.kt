/*
 * Pelvic session states; Session2.PelvicSession treats only COMPLETED as finished.
 */
package com.talratix.guarda.dashboard.home.logic.sections

enum class PelvicSessionState(val value: String) {
    PENDING("pending"),
    COMPLETED("completed"),
    LOCKED("locked"),
    ;

    companion object
}
