package wearable.health.records

import app.layout.RemappingEncoder

/**
 * Millisecond bounds. Nothing here checks that the start precedes the end.
 */
data class PeriodTimeWindow(
    val periodStartInMillis: Long,
    val periodEndInMillis: Long,
) : RemappingEncoder(14) {
    override fun toString(): String {
        return "PeriodTimeWindow(periodStartInMillis=$periodStartInMillis, periodEndInMillis=$periodEndInMillis)"
    }
}
