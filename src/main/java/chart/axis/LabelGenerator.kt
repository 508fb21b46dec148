/*
 * Produces axis labels as display text paired with the value each one marks.
 */
package chart.axis

fun interface LabelGenerator {
    fun generateLabels(min: Float, max: Float): List<Pair<String, Float>>
}
