/*
 * Screen state for one chat image: permission list, attachment, untyped image value and media
 * status, all null by default.
 */
package app.chat.media

import uistate.UiState
import app.chat.domain.Attachment
import com.talratix.guarda.chat.ui.media.MediaStatus

data class ImageMediaUiState(
    val permissionsList: List<String>? = null,
    val media: Attachment? = null,
    val image: Any? = null,
    val mediaStatus: MediaStatus? = null,
) : UiState()
