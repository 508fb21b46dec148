/*
 * Labels every integer from the truncated min to one past the truncated max; min 0.5 and max 3.2
 * give 0 through 4.
 */
package chart.axis

internal object LinearLabelGenerator : LabelGenerator {
    override fun generateLabels(min: Float, max: Float): List<Pair<String, Float>> {
        require(max >= min) { "Max should be larger or equal to min. min: $min, max: $max" }

        val labelsRaw = (min.toInt()..max.toInt() + 1)

        return labelsRaw.map { it.toString() to it.toFloat() }
    }
}
