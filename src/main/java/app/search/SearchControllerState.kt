/*
 * An immutable snapshot of the search input, filters and request status, which the controller
 * replaces with copies.
 */
package app.search

data class SearchControllerState(
    val key: String = "",
    val tagName: String = "",
    val type: String? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val result: List<SearchItemResponse>? = null,
    val requestPerformed: Boolean = false,
    val isSearchFocused: Boolean = false,
) {
    fun hasSearchKey(): Boolean = key.isNotEmpty()

    fun hasNoResults(): Boolean {
        // A null result, meaning the key is too short, is not treated as "no results".
        return !isLoading && key.isNotEmpty() && result?.isEmpty() == true
    }
}
