/*
 * Weekly day status keyed by a lowercase wire string.
 */
package com.talratix.guarda.dashboard.home.logic.sections

enum class MindWeekDaysStatus(val value: String) {
    ALL_SESSIONS_PERFORMED("all_sessions_performed"),
    NO_SESSION("no_session"),
    SESSION_PERFORMED("session_performed"),
    WITH_SESSION("with_session"),
    ;

    companion object {
        /**
         * Linear search over entries, so null or unmatched input such as "done" gives NO_SESSION.
         */
        fun fromValue(value: String?) = entries.find { it.value == value } ?: NO_SESSION
    }
}
