/*
 * Named inclusive integer ranges; 4..4 and 5..5 each match exactly one value.
 */
package app.workout.session

object SessionVersions {
    val VERSION_1_5 = 1..5
    val VERSION_1_3 = 1..3
    val VERSION_4_4 = 4..4
    val VERSION_5_5 = 5..5
}
