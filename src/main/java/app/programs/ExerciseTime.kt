/*
 * Pairs an integer total time with its description text; neither field may be null.
 */
package app.programs

data class ExerciseTime(val totalTime: Int, val description: String)
