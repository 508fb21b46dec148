/*
 * Maps each hex string from a ColorHexFlow to a packed ARGB Int, one emission per upstream item,
 * and passes nulls through unchanged.
 */
package app.consent

import android.graphics.Color
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorIntFlow(
    private val hexFlow: ColorHexFlow,
    private val resolver: ColorResolver,
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        hexFlow.collect(ColorIntCollector(collector))
    }

    private class ColorIntCollector(
        private val downstream: FlowCollector<Int?>,
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // parseColor accepts #RRGGBB or #AARRGGBB; other text throws IllegalArgumentException
            // out to the collector.
            val color = value?.let { Color.parseColor(it) }
            downstream.emit(color)
        }
    }
}
