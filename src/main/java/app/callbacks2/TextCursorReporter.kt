package app.callbacks2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import C0.c1_2
import androidx.compose.ui.text.input.O_2
import androidx.compose.ui.text.input.y_2

/**
 * Reports the cursor bounds, in root coordinates, to the input session while the field has focus.
 * The session is only notified while it is still the current one.
 */
fun reportCursorRect(
    value: TextFieldValue,
    textDelegate: c1_2,
    layoutResult: TextLayoutResult,
    coordinates: LayoutCoordinates,
    session: O_2,
    focused: Boolean,
    offsetMapping: y_2,
) {
    // Nothing is reported while the field is unfocused, so the session keeps the last rectangle it
    // was given.
    if (focused) {
        val selectionOffset = offsetMapping.b(TextRange.e(value.b))
        // An offset at or past the text length has no character box of its own, so the box of the
        // character before it is used. Only an offset of 0 on empty text falls through to the
        // sample-size box.
        val cursorRect = if (selectionOffset < layoutResult.a.a.d.length) {
            layoutResult.b(selectionOffset)
        } else if (selectionOffset != 0) {
            layoutResult.b(selectionOffset - 1)
        } else {
            // Empty text: a 1px wide cursor as tall as one line of sample text
            val sampleSize = TextSizeMeasurer.measureSampleSize(textDelegate.b, textDelegate.g, textDelegate.h)
            // The height comes from the low 32 bits of the packed sample size.
            m1.d_2(0.0f, 0.0f, 1.0f, (sampleSize and 0xFFFFFFFFL).toInt().toFloat())
        }
        val top = cursorRect.b
        val start = cursorRect.a
        // Two floats travel packed in one Long: x in the high 32 bits and y in the low 32 bits.
        // That is why start is shifted and top is masked.
        val position = coordinates.z0((start.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL))
        val positionX = Float.fromBits((position shr 32).toInt())
        val positionY = Float.fromBits((position and 0xFFFFFFFFL).toInt())
        val rootPosition = (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xFFFFFFFFL)
        val width = cursorRect.c - start
        val height = cursorRect.d - top
        // Width and height are packed the same way, width high and height low.
        val adjustedRect = Cs.a_2.d(rootPosition, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))
        // Only the session that is still current gets the rectangle, so a replaced session sends
        // nothing.
        if (session.a.b.get() == session) {
            session.b.c(adjustedRect)
        }
    }
}
