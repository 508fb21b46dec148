/*
 * Holds one answer option's key, display text, value and selection flag.
 */
package pelvic.profile.questions

public data class JalnoVanOptionUiState(
    public val key: String,
    public val text: String,
    public val value: String,
    public val isSelected: Boolean,
)
