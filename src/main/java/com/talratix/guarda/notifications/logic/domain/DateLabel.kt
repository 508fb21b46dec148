/*
 * Date-label categories; the two year cases carry month-and-day patterns, last year adding the
 * year.
 */
package com.talratix.guarda.notifications.logic.domain

enum class DateLabel(val format: String) {
    TODAY(""),
    YESTERDAY(""),
    CURRENT_YEAR("MMMM dd"),
    LAST_YEAR("MMMM dd, yyyy"),
}
