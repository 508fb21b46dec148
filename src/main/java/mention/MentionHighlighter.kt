package mention

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Extracts the set of names from an [AnnotatedString] that have been
 * highlighted with an accent color, then uses those names to highlight
 * them again in other text.
 */
object MentionHighlighter {

    /**
     * Finds all substrings in [annotated] that have a [SpanStyle] with the
     * given [accentColor].
     */
    fun findMentionNames(annotated: AnnotatedString, accentColor: Color): Set<String> =
        annotated.spanStyles
            .filter { it.item.color == accentColor }
            .map { annotated.text.substring(it.start, it.end) }
            .toSet()

    /**
     * Highlights [text] using the names found in [annotated] with [accentColor].
     *
     * For each mention in the text, checks whether the mention starts with
     * one of those names, then highlights only the matched portion.
     */
    fun applyMentionStyles(
        annotated: AnnotatedString,
        text: String,
        accentColor: Color,
        annotator: MentionAnnotator
    ): AnnotatedString {
        val result = AnnotatedString.Builder()
        // MENTION_PATTERN takes letters and spaces greedily, so in "hey @Ann Lee said" the match
        // is "@Ann Lee said". endIndex is exclusive (range.last + 1), and uuid stays null because
        // only text is available here.
        val mentions = MentionAnnotator.MENTION_PATTERN.findAll(text)
            .map { match ->
                MentionMatch(
                    fullMention = match.value,
                    name = match.value.removePrefix("@"),
                    startIndex = match.range.first,
                    endIndex = match.range.last + 1,
                    uuid = null
                )
            }
            .toList()
        // Computed once per call and reused for every mention.
        val knownNames = findMentionNames(annotated, accentColor)
        var lastEnd = 0

        mentions.forEach { mention ->
            result.append(text.substring(lastEnd, mention.startIndex))

            val mentionText = mention.fullMention
            // Check which known name the mention starts with
            val matchedName = knownNames.firstOrNull { mentionText.startsWith(it) }

            if (matchedName != null) {
                val suffix = mentionText.removePrefix(matchedName)
                // The pop in finally keeps pushes and pops balanced even if append throws.
                val styleIndex = result.pushStyle(SpanStyle(color = accentColor, fontWeight = FontWeight.Bold))
                try {
                    result.append(matchedName)
                } finally {
                    result.pop(styleIndex)
                }
                // The rest of the match is appended unstyled, so only the known name carries the
                // accent.
                result.append(suffix)
            } else {
                result.append(mentionText)
            }

            // Text between mentions is copied verbatim on the next pass or by the tail append.
            lastEnd = mention.endIndex
        }

        // Copies the text after the last mention. With no mentions this copies the whole text
        // unstyled.
        if (lastEnd < text.length) result.append(text.substring(lastEnd))
        return result.toAnnotatedString()
    }
}
