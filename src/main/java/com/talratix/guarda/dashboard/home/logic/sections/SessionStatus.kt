/*
 * Session status from a wire string; null or unknown values become NOT_DONE.
 */
package com.talratix.guarda.dashboard.home.logic.sections

enum class SessionStatus(val value: String) {
    DONE("done"),
    MISSED("missed"),
    NOT_DONE("not_done"),
    SCHEDULED("scheduled");

    companion object {
        fun fromValue(value: String?) = entries.find { it.value == value } ?: NOT_DONE
    }
}
