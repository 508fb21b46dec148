/*
 * Turns handwriting gestures into text edits passed to onEdit. A delete gesture becomes one
 * composite edit that first sets the selection and then deletes a range, which can be widened over
 * nearby whitespace. The fallback commits the gesture's fallback text when there is any.
 */
package app.textfield.semantics

import androidx.compose.ui.text.TextRange
import android.view.inputmethod.HandwritingGesture

object HandwritingGestures {

    fun handleDeleteGesture(
        range: Long,
        text: androidx.compose.ui.text.b_2,
        includeWhitespace: Boolean,
        onEdit: Ed.e_2,
    ) {
        var deleteRange = range
        // The range holds start in the high 32 bits and end in the low 32 bits. Example: in "foo
        // bar", deleting "bar" as 5 to 8 finds a space before it and the end of the text after it,
        // so start walks back to 3 and 3 to 8 is deleted.
        if (includeWhitespace) {
            // Extend the range over the inline whitespace on one side of it
            var start = (deleteRange shr 32).toInt()
            var end = (deleteRange and 0xFFFFFFFFL).toInt()

            // Outside the text a line feed is assumed
            var codePointBefore =
                if (start > 0) Character.codePointBefore(text, start) else '\n'.code
            var codePointAt =
                if (end < text.d.length) Character.codePointAt(text, end) else '\n'.code

            if (TextLayoutUtils.isInlineWhitespace(codePointBefore) &&
                (TextLayoutUtils.isWhitespaceOrNbsp(codePointAt) ||
                    TextLayoutUtils.isPunctuation(codePointAt))
            ) {
                do {
                    start -= Character.charCount(codePointBefore)
                    // The walk stops at index 0, so codePointBefore is never read before the start
                    // of the text.
                    if (start == 0) break
                    codePointBefore = Character.codePointBefore(text, start)
                } while (TextLayoutUtils.isInlineWhitespace(codePointBefore))
                deleteRange = Aj.C_2.d(start, end)
            } else if (TextLayoutUtils.isInlineWhitespace(codePointAt) &&
                (TextLayoutUtils.isWhitespaceOrNbsp(codePointBefore) ||
                    TextLayoutUtils.isPunctuation(codePointBefore))
            ) {
                while (true) {
                    end += Character.charCount(codePointAt)
                    if (end != text.d.length) {
                        codePointAt = Character.codePointAt(text, end)
                        if (TextLayoutUtils.isInlineWhitespace(codePointAt)) continue
                    }
                    deleteRange = Aj.C_2.d(start, end)
                    break
                }
            }
        }

        val end = (deleteRange and 0xFFFFFFFFL).toInt()
        // The composite runs its commands in array order, so the selection is collapsed at the
        // range end before the deletion runs.
        val selectionEdit = androidx.compose.ui.text.input.F_2(end, end)

        val deletionEdit =
            androidx.compose.ui.text.input.h_2(TextRange.d(deleteRange), 0)

        val compositeEdit = CompositeEditCommand(
            arrayOf<androidx.compose.ui.text.input.j_2>(selectionEdit, deletionEdit),
        )
        onEdit.invoke(compositeEdit)
    }

    fun handleHandwritingFallback(
        gesture: HandwritingGesture,
        onEdit: Ed.e_2,
    ): Int {
        // 5 after the fallback text was committed, 3 when the gesture has none
        return gesture.getFallbackText()?.let { text ->
            val commitEdit = androidx.compose.ui.text.input.b_2(text, 1)
            onEdit.invoke(commitEdit)
            5
        } ?: 3
    }
}
