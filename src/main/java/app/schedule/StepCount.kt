/*
 * Pairs a step goal with the steps achieved toward it.
 */
package app.schedule

data class StepCount(val goal: Int, val achieved: Int)
