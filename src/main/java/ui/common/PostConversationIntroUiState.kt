package ui.common

import database.DatabaseColumnDelta

/**
 * Both fields default to empty strings, so a no-argument instance is valid.
 */
data class PostConversationIntroUiState(
    val therapistPictureUrl: String = "",
    val therapistName: String = "",
) : DatabaseColumnDelta<Boolean?>(5)
