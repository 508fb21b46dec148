/*
 * Identifies a prescription by its uuid together with a week and year.
 */
package app.schedule

data class PrescriptionInfo(
    val uuid: String,
    val week: Int,
    val year: Int
)
