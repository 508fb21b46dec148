/*
 * Lists member states, each carrying a lowercase snake_case string in value.
 */
package com.talratix.guarda.storage.sharedpreferences

/**
 * Each value is the constant's name in lower case, so ON_HOLD gives on_hold.
 */
enum class CurrentStateType(val value: String) {
    ACTIVE("active"),
    CLOSED("closed"),
    DISCHARGED("discharged"),
    DROPOUT("dropout"),
    ENROLLED("enrolled"),
    EXCLUDED("excluded"),
    MAINTENANCE("maintenance"),
    ON_HOLD("on_hold"),
    PRE_ENROLLED("pre_enrolled"),
    PROGRAM_FINISHED_NO_SUCCESS("program_finished_no_success"),
    PROGRAM_FINISHED_SUCCESS("program_finished_success"),
    TREATED("treated");
}
