/*
 * Adapts a stored function to a one-argument callback. Kind 0 runs it on a LazyListScope receiver,
 * and any other kind records it under "offset" on an InspectorInfo.
 */
package app.ui.components4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.InspectorInfo

class ContentLambda(
    private val kind: Int,
    private val content: Function1<Nothing, Any?>
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any?) {
        // Casts are unchecked, so a receiver not matching the kind throws ClassCastException.
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                (content as (LazyListScope) -> Any?).invoke(scope)
            }
            else -> {
                val info = receiver as InspectorInfo
                info.name = "offset"
                info.properties["offset"] = content
            }
        }
    }
}
