/*
 * Describes which assets to fetch: one session exercise, or all core assets.
 */
package asset

sealed class AssetRequest {

    object AllAssets : AssetRequest()
    data class Exercise(
        val sessionId: Int,
        val exerciseId: Int
    ) : AssetRequest()
}
