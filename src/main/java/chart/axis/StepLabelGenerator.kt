/*
 * Labels integers from start up to the truncated max at a fixed step, picking a step from max when
 * none is given. It can also replace the end labels with the exact min and max.
 */
package chart.axis

class StepLabelGenerator(
    private val step: Int? = null,
    private val inclusiveEnds: Boolean = false,
    private val start: Int = 0,
): LabelGenerator {

    override fun generateLabels(min: Float, max: Float): List<Pair<String, Float>> {
        require(max >= min) { "Max should be larger or equal to min. min: $min, max: $max" }

        // The automatic step comes from max minus one: max 8 gives 7, which is odd and at most 10,
        // so the step is 3.
        val actualStep =
            step ?: (max - 1).let { range ->
                when {
                    range == 0f || range == 1f || range <= 5f -> 1
                    range <= 10f -> if (range.toInt() % 2 == 0) 2 else 3
                    range <= 20f -> 5
                    range <= 50f -> 10
                    range <= 100f -> 25
                    else -> 100
                }
            }

        val labels = mutableListOf<Pair<String, Float>>()
        val endInt = max.toInt()
        for (value in (start..endInt) step actualStep) {
            labels.add(value.toString() to value.toFloat())
        }

        // With inclusiveEnds, start 0, step 2, min 0.4 and max 7.5, the labels 0, 2, 4, 6 become
        // 0.4 labelled 0, then 2, 4, and 7.5 labelled 7. A single label takes the min.
        return labels.mapIndexed { i, label ->
            if (inclusiveEnds) {
                if (i == 0) {
                    "${min.toInt()}" to min
                } else if (i == labels.lastIndex) {
                    "$endInt" to max
                } else {
                    label
                }
            } else {
                label
            }
        }
    }
}
