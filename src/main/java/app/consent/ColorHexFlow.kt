/*
 * Turns a stream of name-to-hex maps into a stream of hex strings for one color name. Collecting
 * wraps the downstream collector in ColorHexCollector and collects upstream with it. Each upstream
 * map yields exactly one emission, in order, and that emission is null when neither the map nor
 * the resource fallback has the name.
 */
package app.consent

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorHexFlow(
    private val upstream: Flow<Map<String, String>?>,
    private val colorName: String,
    private val resolver: ColorResolver,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ColorHexCollector(collector, colorName, resolver))
    }

    private class ColorHexCollector(
        private val downstream: FlowCollector<String?>,
        private val colorName: String,
        private val resolver: ColorResolver,
    ) : FlowCollector<Map<String, String>?> {

        override suspend fun emit(value: Map<String, String>?) {
            // Prefer the upstream value, else format the mapped color resource as #AARRGGBB
            val hex = value?.get(colorName) ?: resolver.colorResIds[colorName]?.let { resId ->
                try {
                    // Any exception from getColor, such as an unknown resource id, becomes null
                    // rather than ending the flow. The %08X pattern pads to eight hex digits, so
                    // opaque red 0xFFFF0000 formats as #FFFF0000.
                    String.format(FORMAT_COLOR, ContextCompat.getColor(resolver.context, resId))
                } catch (e: Exception) {
                    null
                }
            }
            downstream.emit(hex)
        }
    }

    companion object {
        private const val FORMAT_COLOR = "#%08X"
    }
}
