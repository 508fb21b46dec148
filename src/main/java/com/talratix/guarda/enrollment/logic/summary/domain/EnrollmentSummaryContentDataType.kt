/*
 * Lists the kinds of content item an enrollment summary can hold, such as titles, dates, images,
 * details and info blocks, each tied to a fixed snake_case string through value.
 */
package com.talratix.guarda.enrollment.logic.summary.domain

enum class EnrollmentSummaryContentDataType(val value: String) {
    TITLE(value = "title"),
    SUBTITLE(value = "subtitle"),
    TITLE_DATE(value = "title_date"),
    CENTERED_TEXT(value = "centered_text"),
    IMAGE_LARGE(value = "image_large"),
    IMAGE_ICON(value = "image_icon"),
    DETAILS(value = "details"),
    INFO_BLOCK(value = "info_block"),
    CALL_TIME(value = "call_time"),
    BLOOM_CONGRATS(value = "bloom_congrats"),
    OTHER(value = "other");

    /**
     * The empty companion lets code elsewhere add Companion extensions called on the enum name.
     */
    companion object
}
