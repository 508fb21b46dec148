/*
 * Pairs a current count with an optional comparison value, which is null when absent.
 */
package app.report.weekly

data class SyteNixSessionInfoValues(
    val current: Int,
    val comparison: Int?
)
