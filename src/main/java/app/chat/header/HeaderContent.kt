/*
 * Renders the chat header body for a given HeaderState: a placeholder while loading, the picture
 * header between the header actions, or the context-menu actions around a back button. All inputs
 * live in fields, and the class is called like a composable through invoke inside an
 * AnimatedContentScope.
 */
package app.chat.header

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.talratix.guarda.chat.ui.components.header.HeaderState

class HeaderContent(
    val headerActions: List<HeaderAction>,
    val contextMenuActions: List<HeaderAction>,
    val showDot: Boolean,
    val menuItems: List<HeaderAction>,
    val info: ChatHeaderInfo,
    @DrawableRes val iconResId: Int,
    val topPadding: Float,
    val bottomPadding: Float,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, state: HeaderState) {
        with(animatedContentScope) {
            when (state) {
                // While loading, no actions are shown, only the empty placeholder.
                HeaderState.LOADING -> HeaderComposables.EmptyChatPlaceholder()
                HeaderState.HEADER -> {
                    HeaderComposables.WeightedListRow(actions = headerActions) {
                        HeaderSection.ChatPictureHeader(
                            showDot = showDot,
                            menuItems = menuItems,
                            info = info,
                            iconResId = iconResId,
                            topPadding = topPadding,
                            bottomPadding = bottomPadding
                        )
                    }
                }
                HeaderState.CONTEXT_MENU -> {
                    HeaderComposables.WeightedListRow(actions = contextMenuActions) {
                        // The row lambda's argument is handed to HeaderSlot, whose variant 0 draws
                        // a back-arrow button wired to onClick.
                        HeaderSlot(0, onClick)(it)
                    }
                }
            }
        }
    }
}
