/*
 * Derives a window's length from start and end millis and flags windows of twelve hours or more.
 */
package com.talratix.guarda.wearable.lib

import java.util.concurrent.TimeUnit

class SearchPeriod(start: Long, end: Long) {

    val durationMillis: Long = end - start
    val endMillis: Long = end
    val isLongEnough: Boolean = durationMillis >= TimeUnit.HOURS.toMillis(12)
}
