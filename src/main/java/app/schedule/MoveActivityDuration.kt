/*
 * Holds an activity's estimated and actual seconds, each defaulting to zero.
 */
package app.schedule

data class MoveActivityDuration(
    val estimatedInSeconds: Int = 0,
    val actualInSeconds: Int = 0
)
