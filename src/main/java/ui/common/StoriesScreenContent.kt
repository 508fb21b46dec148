/*
 * Draws the therapist card on page 0 and the consent notice with isActive on page 1; any other
 * page draws nothing.
 */
package ui.common

import androidx.compose.runtime.Composable
import ui.intro.consentNotice
import ui.intro.therapistCard

@Composable
fun StoriesScreenContent(
    uiState: PostConversationIntroUiState,
    isActive: Boolean,
    page: Int,
) {
    when (page) {
        0 -> therapistCard(uiState.therapistName, uiState.therapistPictureUrl)
        1 -> consentNotice(isActive)
    }
}
