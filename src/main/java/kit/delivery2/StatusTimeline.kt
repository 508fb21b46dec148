/*
 * Plain kotlinx serializable status entry; absent keys decode to null defaults.
 */
package kit.delivery2

import kotlinx.serialization.Serializable

@Serializable
public data class StatusTimeline(
    val status: String? = null,
    val createdAt: String? = null
)
