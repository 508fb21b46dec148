package text

/**
 * Caps free text typed by the member, e.g. the 500-character feedback note.
 */
object TextLimits {
    /** [text] cut to at most [max] characters; shorter text is returned unchanged. */
    fun limit(max: Int, text: String): String = text.take(max)
}
