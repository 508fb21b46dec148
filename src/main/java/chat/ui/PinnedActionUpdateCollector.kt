/*
 * Applies each pin update to state. A null value, or one that marks the currently pinned uuid as
 * unpinned or deleted, clears the pinned action. Any other value replaces it.
 */
package chat.ui

import work.unfinished.CoroutineUtils

suspend fun ChatViewModel.collectPinnedActionUpdates() {
    val flow = linkPreviewLoader.getPinUpdates()

    CoroutineUtils.collect(flow) { value ->
        // Limpa quando o fixado atual foi desafixado ou apagado
        if (
            value == null ||
            (
                state.value.pinnedAction?.uuid == value.uuid
                && (value.unpinnedAt != null || value.deletedAt != null)
            )
        ) {
            updateState { copy(pinnedAction = null) }

            return@collect
        }

        updateState { copy(pinnedAction = value) }
    }
}
