/*
 * Single-flag wrapper telling whether the feature is available to show.
 */
package app.report.weekly

data class SyteNixAvailability(
    val available: Boolean
)
