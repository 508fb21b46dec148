/*
 * Holds the screen state; the defaults mean no options and nothing chosen.
 */
package brinonor

data class BrinoNorUiState(
    val selectedOS: OSItem? = null,
    val items: List<OSItem> = listOf(),
    val isButtonLoading: Boolean = false
)
