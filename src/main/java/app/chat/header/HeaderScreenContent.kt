/*
 * Wraps the chat header in a surface. Colors, shape and all header inputs are kept private, and
 * invoke hands them to HeaderComposables.ChatHeaderSurface, with the header inputs bundled into a
 * HeaderChatLambda as the surface's state argument. Only state is public, so callers can read the
 * current HeaderState without reaching the other inputs.
 */
package app.chat.header

import motion2.f_2
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.talratix.guarda.chat.ui.components.header.HeaderState

class HeaderScreenContent(
    private val containerColor: Color,
    private val contentColor: Color,
    private val shape: f_2,
    val state: HeaderState,
    private val headerActions: List<HeaderAction>,
    private val contextMenuActions: List<HeaderAction>,
    private val showDot: Boolean,
    private val menuItems: List<HeaderAction>,
    private val info: ChatHeaderInfo,
    @DrawableRes private val iconResId: Int,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val onClick: () -> Unit,
) {
    /**
     * A new HeaderChatLambda is built on each call from the current field values.
     */
    @Composable
    operator fun invoke(modifier: Modifier) = HeaderComposables.ChatHeaderSurface(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        shape = shape,
        state = HeaderChatLambda(
            state = state,
            headerActions = headerActions,
            contextMenuActions = contextMenuActions,
            showDot = showDot,
            menuItems = menuItems,
            info = info,
            iconResId = iconResId,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            onClick = onClick
        )
    )
}
