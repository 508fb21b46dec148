/*
 * Names two summary card layouts, with or without an index, each carrying a string value.
 */
package com.talratix.guarda.enrollment.logic.summary.domain

enum class EnrollmentSummaryContentType(val value: String) {
    CARD_WITH_INDEX(value = "card_with_index"),
    CARD_WITHOUT_INDEX(value = "card_without_index")
}
