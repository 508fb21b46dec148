/*
 * A parsed deeplink target; getAttribute returns an empty string for a missing map or key.
 */
package app.bundle

data class DeeplinkNavigation(
    val route: String,
    val innerRoute: String?,
    val attributes: Map<String, String>?,
) {
    fun getAttribute(key: String): String {
        return attributes?.get(key) ?: ""
    }
}
