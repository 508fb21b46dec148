package com.talratix.guarda.mind.setup.logic.domain

/**
 * Enum class to identify the result of the Google / Microsoft Calendar providers connection process
 */
enum class CalendarProviderConnectionResult {
    /**
     * OTHER covers outcomes that are neither a success nor an error.
     */
    SUCCESS, ERROR, OTHER
}
