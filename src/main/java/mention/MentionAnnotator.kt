package mention

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.chat.domain.ChatChannelParticipant
import participants.joinNameParts

object MentionAnnotator {
    val MENTION_PATTERN = "@[A-Za-z][A-Za-z ]*\\b".toRegex()

    /**
     * Matches `{m:uuid}` placeholder tokens.
     */
    val PLACEHOLDER_PATTERN = "\\{m:([^}]+)\\}".toRegex()

    /**
     * Annotates a raw message string by replacing `{m:uuid}` placeholder tokens
     * with participant names, applying [accentColor] to the replaced text.
     */
    fun annotate(
        accentColor: Color,
        message: String,
        participants: List<ChatChannelParticipant>
    ): AnnotatedString {
        // With no participants no placeholder can resolve, so the message is returned unchanged
        // and unstyled.
        if (participants.isEmpty()) return AnnotatedString(message)

        val builder = AnnotatedString.Builder()
        var lastEnd = 0

        PLACEHOLDER_PATTERN.findAll(message).forEach { match ->
            val range = match.range
            // Group 1 is the text between "{m:" and "}", e.g. "{m:abc}" gives "abc".
            val uuid = match.groupValues[1]

            // Append text before this match
            builder.append(message.substring(lastEnd, range.first))

            // Look up participant name by uuid
            val participant = participants.firstOrNull { it.uuid == uuid }
            if (participant != null) {
                // The pop in finally keeps the builder's style stack balanced if append throws.
                val styleIndex = builder.pushStyle(SpanStyle(color = accentColor, fontWeight = FontWeight.Bold))
                try {
                    builder.append(participant.joinNameParts())
                } finally {
                    builder.pop(styleIndex)
                }
            } else {
                // Participant not found - keep the original placeholder text
                builder.append(match.value)
            }

            // range.last is inclusive, hence the +1.
            lastEnd = range.last + 1
        }

        // Append remaining text after the last match
        if (lastEnd < message.length) builder.append(message.substring(lastEnd))

        return builder.toAnnotatedString()
    }
}
