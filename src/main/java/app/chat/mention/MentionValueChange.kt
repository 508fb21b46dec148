/*
 * Filters each edit of a text field that holds mentions before passing it on. It enforces the
 * optional maxLength and finds mentions from the old value whose text was partly edited. It
 * removes each such mention from the new text and restyles mentions through MentionHighlighter. It
 * reports the old and new text to onMentionsUpdate, then emits the final value through
 * onValueChange.
 */
package app.chat.mention

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.badges7.BadgeOrderComparator
import mention.MentionAnnotator
import mention.MentionHighlighter
import nL.u_2
import textsearch.findSubstringRanges

internal class MentionValueChange(val oldValue: TextFieldValue, val maxLength: Int?, val mentionTag: Long, val mentionConfig: MentionAnnotator, val context: Context, val onMentionsUpdate: (String, String) -> Unit, val onValueChange: (TextFieldValue) -> Unit, val onError: (String) -> Unit) : (TextFieldValue) -> Unit {
    operator override fun invoke(v1: TextFieldValue) {
        var value = v1
        val oldLength = this.oldValue.annotatedString.text.length
        val newLength = value.annotatedString.text.length
        // With a limit set, an edit that grows text already at or above the limit is dropped with
        // no callback at all; e.g. limit 100, old length 100, new length 101.
        if (this.maxLength == null || oldLength < this.maxLength || newLength <= oldLength) {
            // The error fires only on the edit that reaches the limit from below, not on later
            // edits.
            if (this.maxLength != null && oldLength < this.maxLength && newLength >= this.maxLength) {
                this.onError.invoke(this.context.getString(R.string.message_max_length, this.maxLength.toString()))
            }
            // Text longer than the limit is cut; e.g. with limit 100 and old length 98, a paste
            // giving 108 shows the error and keeps the first 100 characters.
            if (this.maxLength != null && value.annotatedString.text.length > this.maxLength) {
                value = value.copy(annotatedString = value.annotatedString.subSequence(0, this.maxLength))
            }
            var updatedMentionSelection = value.selection
            val oldAnnotatedText = this.oldValue.annotatedString
            val oldText = oldAnnotatedText.text
            val newText = value.annotatedString.text
            val oldCursor = this.oldValue.selection.start
            val deletedMentions = MentionHighlighter.findMentionNames(oldAnnotatedText, this.mentionTag)
            val tmpDeleted = mutableListOf<IntRange>()
            for (item in deletedMentions) {
                val mentionName = item
                val exactMatchedMentionRanges = newText.findSubstringRanges(mentionName)
                val normalizedMatchedMentionRanges = newText.findSubstringRanges(u_2.u0(mentionName))
                var deletedRange: IntRange? = null
                // A mention that was partly edited no longer matches exactly; pick the one at the cursor
                if (exactMatchedMentionRanges.size != normalizedMatchedMentionRanges.size) {
                    // The chosen range must contain the old cursor minus 2; e.g. an old cursor at
                    // 12 needs a range covering index 10.
                    val deletedPosition = oldCursor - 2
                    deletedRange = normalizedMatchedMentionRanges.firstOrNull { it ->
                        it.first <= deletedPosition && deletedPosition <= it.last
                    }
                }
                if (deletedRange != null) {
                    tmpDeleted.add(deletedRange)
                }
            }
            val deletedMentionRange: List<IntRange> = tmpDeleted

            val updatedMentionData = if (deletedMentionRange.isEmpty().not()) {
                // The fold runs while the first Pair argument is evaluated, so
                // updatedMentionSelection already holds the moved cursor when it is read as the
                // second argument.
                Pair<AnnotatedString, TextRange>(
                    MentionHighlighter.applyMentionStyles(
                        oldAnnotatedText,
                        deletedMentionRange.sortedWith(BadgeOrderComparator(1)).fold(newText, { accText, mention ->
                            val lengthBeforeDeletedMention = value.selection.start - mention.count()
                            updatedMentionSelection = TextRange(lengthBeforeDeletedMention, lengthBeforeDeletedMention)
                            // onMentionsUpdate receives the texts from before any removal, once
                            // per removed range.
                            this.onMentionsUpdate.invoke(oldText, newText)
                            accText.removeRange(mention)
                        }),
                        this.mentionTag,
                        this.mentionConfig
                    ), updatedMentionSelection
                )
            } else {
                // With nothing removed, mentions are styled on the new text and the selection is
                // kept as it is.
                this.onMentionsUpdate.invoke(oldText, newText)
                Pair<AnnotatedString, TextRange>(
                    MentionHighlighter.applyMentionStyles(
                        oldAnnotatedText,
                        newText,
                        this.mentionTag,
                        this.mentionConfig
                    ), updatedMentionSelection
                )
            }
            // Keeps the rest of value, including any truncation, but swaps in the restyled text
            // and the chosen selection.
            this.onValueChange.invoke(value.copy(annotatedString = updatedMentionData.first, selection = updatedMentionData.second))
        }
    }
}
