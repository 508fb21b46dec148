/*
 * Draws a square badge, Dimens.badgeSize on each side, with count centred as text over a
 * background drawer built from key. Content is an extension on AnimatedVisibilityScope, so it can
 * only be called inside such a scope.
 */
package app.animation2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import app.dimens.Dimens

/**
 * key drives only the background drawer and its remember key, while color tints only the text, not
 * the background.
 */
class AnimatedLabelContent(
    private val key: Long,
    private val count: Int,
    private val color: Color,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {

        Box(
            modifier = Modifier
                .drawBehind(
                    // The drawer is only rebuilt when the background value changes
                    remember(key) {
                        DrawBackgroundColor(
                            color = key,
                        )
                    }
                )
                .width(Dimens.badgeSize)
                .height(Dimens.badgeSize),
            contentAlignment = Alignment.Center,
        ) {
            // count appears as its decimal string, so 12 shows as "12".
            Text(
                text = count.toString(),
                color = color,
                style = ThemeLocals.LocalTypography.current.bodyMedium,
            )
        }
    }
}
