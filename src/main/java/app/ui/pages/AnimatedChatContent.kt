/*
 * Draws a bot message's text inside AnimatedVisibility, holding the text and a width cap worked
 * out by the caller. Content is an extension on the animation scope, so it can only be called from
 * within an AnimatedVisibility block.
 */
package app.ui.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens

internal class AnimatedChatContent(
    private val text: String,
    private val maxWidth: Float,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        ChatText(
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(max = maxWidth.dp)
                .padding(horizontal = Dimens.sizeSixteen),
            text = text,
        )
    }
}
