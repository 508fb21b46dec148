/*
 * Replaces the "@query" typed before the cursor with the chosen participant's full name, styling
 * the mention bold in mentionColor. It reports the new mention through onAddMention first, then
 * sends the rebuilt value to onValueChange. If there is no "@" before the cursor, the value is
 * passed on unchanged.
 */
package app.chat.mention

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import app.chat.domain.ChatChannelParticipant
import mention.MentionMatch
import participants.joinNameParts

internal class MentionInserter(val value: TextFieldValue, val mentionColor: Color, val onAddMention: (MentionMatch) -> Unit, val onValueChange: (TextFieldValue) -> Unit) : (ChatChannelParticipant) -> Unit {
    operator override fun invoke(user: ChatChannelParticipant) {
        val selection = this.value.selection
        val cursor = selection.start
        val mentionOriginPosition = cursor - 1
        val text = this.value.annotatedString.text
        // The "@" that started the mention query, searching backwards from the cursor
        val mentionPosition = text.lastIndexOf("@", mentionOriginPosition)
        val inputValue = if (mentionPosition != -1) {
            val userName = user.joinNameParts()
            // Everything from the "@" up to the cursor is replaced and a space is added; e.g. "hi
            // @jo" with the cursor at 6 and the name "John Doe" gives "hi @John Doe ", which is 13
            // characters.
            val textWithMention = text.substring(0, mentionPosition) + "@" + userName + " " + text.substring(cursor)
            val mentionedEnd = userName.length + mentionPosition
            val styledEnd = mentionedEnd + 1
            val builder = AnnotatedString.Builder()
            builder.append(textWithMention.substring(0, mentionPosition))
            // Only "@" plus the name is styled, indices 3 until 12 in the example, so the trailing
            // space and any later text stay unstyled.
            builder.withStyle(SpanStyle(color = this.mentionColor, fontWeight = FontWeight.Bold)) {
                append(textWithMention.substring(mentionPosition, styledEnd))
            }
            if (styledEnd < textWithMention.length) {
                builder.append(textWithMention.substring(styledEnd))
            }
            // Keep existing styles, shifting those after the insertion point
            val shift = textWithMention.length - text.length
            // Spans that end at or before the "@" keep their indices. Spans that start at or after
            // it move by shift, 7 in the example. Spans that cross the "@" are dropped.
            for (span in this.value.annotatedString.spanStyles) {
                if (span.end <= mentionPosition) {
                    builder.addStyle(span.item, span.start, span.end)
                    continue
                }
                if (span.start >= mentionPosition) {
                    builder.addStyle(span.item, span.start + shift, span.end + shift)
                }
            }
            val updatedAnnotatedText = builder.toAnnotatedString()
            // endIndex is the index of the name's last character, 11 in the example, so the
            // recorded range includes both ends.
            this.onAddMention.invoke(MentionMatch(fullMention = "@" + userName, startIndex = mentionPosition, endIndex = mentionedEnd, name = userName, uuid = user.uuid))
            // Puts the cursor just past the added space, 13 in the example, and clears the
            // composition range.
            val newSelection = userName.length + mentionPosition + 2
            TextFieldValue(updatedAnnotatedText, TextRange(newSelection, newSelection), null)
        } else {
            this.value
        }
        this.onValueChange.invoke(inputValue)
    }
}
