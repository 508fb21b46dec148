/*
 * Describes one question: page and question keys, text, options and whether it is confirmed.
 */
package pelvic.profile.questions

public data class JalnoVanQuestionUiState(
    public val pageKey: String,
    public val key: String,
    public val text: String,
    public val options: List<JalnoVanOptionUiState>,
    public val isConfirmed: Boolean,
) {
    /**
     * True once any option is selected; set at construction, so each copy recomputes it.
     */
    public val isAnswered: Boolean = options.any { option ->
        option.isSelected
    }
}
