/*
 * Casts the request's api to SearchApi and fetches page 1 with up to 100 results for the key and
 * type.
 */
package app.search

internal class SearchRequestRoutine(
    val request: SearchRequest,
    val searchKey: String,
    val type: String?,
) {
    suspend operator fun invoke() = (request.api as SearchApi).search(1, 100, searchKey, type)
}
