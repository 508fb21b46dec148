/*
 * Maps points and rectangles onto a text layout and classifies code points for gesture handling. A
 * point is packed as two float bit patterns in one Long, with x in the high half and y in the low
 * half; packPoint writes this form and getLineIndexForPoint reads it. The lookups reach the layout
 * and the coordinates through the state, and fall back to -1 or TextRange.Zero when either is
 * missing. The three code point tests decide how delete gestures widen over whitespace.
 */
package app.textfield.semantics

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.geometry.Offset
import C0.O0_2
import E1.L1_2
import android.graphics.PointF
import m1.d_2

object TextLayoutUtils {

    /**
     * Returns the text offset at [position] moved vertically to the middle of the line under it,
     * or -1 when there is no layout, no coordinates or no line at that point.
     */
    fun getOffsetForPosition(
        state: O0_2,
        position: Long,
        tolerance: L1_2?,
    ): Int {
        val layoutProxy = state.d() ?: return -1

        val layoutResult = layoutProxy.a.b
        val textLayoutCoordinates = state.c() ?: return -1

        // The point goes through the coordinates' n() before the line lookup, so the tolerance
        // applies to the converted point.
        val localPosition: Long = textLayoutCoordinates.n(position)
        val lineIndex = getLineIndexForPoint(layoutResult, localPosition, tolerance)
        if (lineIndex == -1) return -1

        val lineTop = layoutResult.f(lineIndex)
        val lineCenter = (layoutResult.b(lineIndex) + lineTop) / 2f
        return layoutResult.g(Offset.a(lineCenter, 1, localPosition))
    }

    /**
     * Returns the range from the earlier start to the later end of the words at [firstRect] and
     * [secondRect], or [TextRange.Zero] when either has no word.
     *
     * Note that if the two rectangles are flipped, the result is the same.
     */
    fun getWordRangeBetween(
        state: O0_2,
        firstRect: d_2,
        secondRect: d_2,
        offsetAdjustment: Int,
    ): Long {
        val firstWordRange =
            getWordRangeAt(state, firstRect, offsetAdjustment)
        if (TextRange.c(firstWordRange)) return TextRange.Zero
        val lastWordRange =
            getWordRangeAt(state, secondRect, offsetAdjustment)
        if (TextRange.c(lastWordRange)) return TextRange.Zero

        val firstStart = (firstWordRange shr 32).toInt()
        // Example: words at 4 to 9 and 20 to 25 give 4 to 25.
        val start = minOf(firstStart, (lastWordRange shr 32).toInt())
        val lastEnd = (lastWordRange and 0xFFFFFFFFL).toInt()
        val end = maxOf(lastEnd, (firstWordRange and 0xFFFFFFFFL).toInt())
        return Aj.C_2.d(start, end)
    }

    fun isCursorBoundary(
        layoutResult: TextLayoutResult,
        index: Int,
    ): Boolean {
        val textLayoutResult = layoutResult.b
        val line = textLayoutResult.d(index)
        val isLineBoundary =
            index == layoutResult.h(line) || index == textLayoutResult.c(line, false)
        // When index equals h(line) or c(line, false) of its line, i(index) is compared with
        // a(index); anywhere else, a(index) is compared with the value one index back. A boundary
        // is reported when the two differ.
        return if (isLineBoundary) {
            layoutResult.i(index) != layoutResult.a(index)
        } else {
            layoutResult.a(index) != layoutResult.a(index - 1)
        }
    }

    /**
     * Packs the raw bits of the point's x into the high and of its y into the low 32 bits.
     */
    fun packPoint(point: PointF): Long {
        // y is masked to 32 bits so that the sign extension of a negative float cannot overwrite
        // the x half.
        return point.x.toRawBits().toLong().shl(32) or (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun getLineIndexForPoint(
        layoutResult: androidx.compose.ui.text.m_2,
        offset: Long,
        tolerance: L1_2?,
    ): Int {
        // A null tolerance means 0. The point counts only inside the line's f to b span and the 0
        // to d width, each widened by t: with t 0, f 10 and b 30, a y of 35 gives -1.
        val t = tolerance?.g() ?: 0f
        val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        val line = layoutResult.e(y)

        if (!(y < layoutResult.f(line) - t) && !(y > layoutResult.b(line) + t)) {
            val x = Float.fromBits((offset shr 32).toInt())
            if (!(x < -t) && !(x > layoutResult.d + t)) {
                return line
            }
        }
        return -1
    }

    fun getWordRangeAt(
        state: O0_2,
        rect: d_2,
        offsetAdjustment: Int,
    ): Long {
        val layoutResult = state.d()?.let { it.a.b }
        val textLayoutCoordinates = state.c()

        return if (layoutResult != null && textLayoutCoordinates != null) {
            val origin = textLayoutCoordinates.n(0L)
            val movedRect = rect.k(origin)
            layoutResult.h(movedRect, offsetAdjustment, androidx.compose.ui.text.K_2.a_2.b)
        } else {
            TextRange.Zero
        }
    }

    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
            type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() ||
            type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
    }

    fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
        // Character.isWhitespace does not count the no-break space U+00A0, so it is added here.
        return Character.isWhitespace(codePoint) || codePoint == '\u00A0'.code
    }

    fun isInlineWhitespace(codePoint: Int): Boolean {
        // Line feed, line separators and paragraph separators are excluded, but carriage return
        // still counts as inline.
        return isWhitespaceOrNbsp(codePoint) &&
            Character.getType(codePoint) != Character.PARAGRAPH_SEPARATOR.toInt() &&
            Character.getType(codePoint) != Character.LINE_SEPARATOR.toInt() &&
            codePoint != '\n'.code
    }
}
