/*
 * Gives a line's x shift inside the widest line's span. Default centers it, so width 40 in 80
 * gives 20.
 */
package app.chart.labels

fun interface LabelOffsetProvider {
    fun offsetFor(labelWidth: Float, maxWidth: Float): Float

    object OffsetHolder {
        val Default = LabelOffsetProvider { labelWidth, maxWidth -> (maxWidth - labelWidth) / 2f }
    }
}
