/*
 * Enumerates four filter kinds as plain constants, with NONE among them.
 */
package com.talratix.guarda.member.app.unified.lib.configuration.models

enum class FilterType {
    NONE,
    ONE_EURO,
    FIXED_WINDOW_MOVING_AVERAGE,
    TIME_WINDOW_MOVING_AVERAGE
}
