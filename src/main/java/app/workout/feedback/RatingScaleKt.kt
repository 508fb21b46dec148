/*
 * A fixed list of the rating values 1 through 5, inclusive.
 */
package app.workout.feedback

val RATING_RANGE: List<Int> = (1..5).toList()
