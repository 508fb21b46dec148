/*
 * Plain data holder pairing a suggestion's id with its display text.
 */
package academy.search

data class SearchSuggestion(
    val id: String,
    val text: String,
)
