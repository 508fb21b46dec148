/*
 * A start and an end time in milliseconds; toString follows the generated format for these two
 * properties.
 */
package wearable.health.records


data class PeriodTimeWindow(
    val periodStartInMillis: Long,
    val periodEndInMillis: Long,
) {
    override fun toString(): String {
        return "PeriodTimeWindow(periodStartInMillis=$periodStartInMillis, periodEndInMillis=$periodEndInMillis)"
    }
}
