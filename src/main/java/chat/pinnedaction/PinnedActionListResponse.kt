/*
 * Response model whose optional data field holds a list of pinned actions.
 */
package chat.pinnedaction

import kotlinx.serialization.Serializable

@Serializable
data class PinnedActionListResponse(
    val data: List<PinnedAction>? = null
)
