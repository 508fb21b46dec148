/*
 * Release conditions, each tied to its snake_case wire string in value.
 */
package com.talratix.guarda.dashboard.home.logic.sections

enum class CtbSessionReleaseModel(val value: String) {
    /**
     * The constant name drops the 24-hour prefix that its string keeps.
     */
    HOURS_AFTER_LAST_CBT_SESSION_COMPLETED(
        "24_hours_after_last_cbt_session_completed"
    ),
    CBT_SESSION_COMPLETED("cbt_session_completed"),
    DPT_SESSION_COMPLETED("dpt_session_completed"),
    ;

    companion object
}
