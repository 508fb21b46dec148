/*
 * Holds one mention found in text, with its position and an optional uuid.
 */
package mention

/**
 * When MentionHighlighter builds one, endIndex is exclusive and name drops the leading @.
 */
data class MentionMatch(
    val fullMention: String,
    val name: String,
    val startIndex: Int,
    val endIndex: Int,
    val uuid: String?,
)
