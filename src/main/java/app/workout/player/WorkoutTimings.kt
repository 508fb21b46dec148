/*
 * Session length of four hours in milliseconds, which is 14,400,000.
 */
package app.workout.player

import kotlin.time.Duration.Companion.hours

object WorkoutTimings {
    val sessionDurationMillis = 4.hours.inWholeMilliseconds
}
