/*
 * Holds two required flags for a program summary: blocked and visible.
 */
package app.profile

data class ProgramSummary(
    val isBlocked: Boolean,
    val isVisible: Boolean
)
