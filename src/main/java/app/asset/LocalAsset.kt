/*
 * Identifies a cached asset file by id, type and local path.
 */
package app.asset

data class LocalAsset(
    val id: String,
    val path: String,
    val type: String
)
