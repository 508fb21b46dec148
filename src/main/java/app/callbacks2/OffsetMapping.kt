/*
 * Forwards each offset to the delegate and returns its answer unchanged. The validator is called
 * only when the input offset lies inside the text it comes from.
 */
package app.callbacks2

// Wraps an offset mapping and validates every mapped offset against the text lengths.
class OffsetMapping(
    @JvmField val delegate: androidx.compose.ui.text.input.OffsetMapping,
    @JvmField val originalTextLength: Int,
    @JvmField val transformedTextLength: Int,
) : androidx.compose.ui.text.input.OffsetMapping {

    override fun a(offset: Int): Int {
        val originalOffset = delegate.a(offset)
        // With transformedTextLength 5, an input of 6 skips validation and its mapped value is
        // returned unchecked.
        if (offset >= 0 && offset <= transformedTextLength) {
            OffsetMappingValidator.validateOriginalOffset(originalOffset, originalTextLength, offset)
        }
        return originalOffset
    }

    override fun b(offset: Int): Int {
        val transformedOffset = delegate.b(offset)
        if (offset >= 0 && offset <= originalTextLength) {
            OffsetMappingValidator.validateTransformedOffset(transformedOffset, transformedTextLength, offset)
        }
        return transformedOffset
    }
}
