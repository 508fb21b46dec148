/*
 * Pairs an area with a symptom, both plain strings, compared field by field.
 */
package app.enrollment.painareas

data class PainAreaSymptom(
    val area: String,
    val symptom: String,
)
