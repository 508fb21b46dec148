/*
 * Returns an AnimatedContent content lambda that, for its Boolean target state, shows either a
 * star label above the star count or a formatted time above a formatted remaining duration. The
 * remaining text is kept to one line, and its layout callback sets the shared remainingStyle state
 * to remainingOverflowStyle once the text overflows, so the Text is composed again with that
 * style.
 */
package app.timer2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.R
import app.ui.dimens11.Dimens
import format.formatDuration
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTimerTypography

/**
 * AnimatedContent lambda that displays either time/remaining counts or the star count.
 *
 * The remaining text switches to [remainingOverflowStyle] once it overflows.
 */
internal fun StarTagCountContent(
    starCount: Int,
    time: Long?,
    timeColor: Color,
    timeStyle: TextStyle,
    remaining: Long,
    remainingStyle: MutableState<TextStyle>,
    remainingColor: Color,
    remainingOverflowStyle: TextStyle,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { showStars ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // showStars is the AnimatedContent target state, so each branch is the content shown for
        // one state during the transition.
        if (showStars) {
            // Show star label and count
            Text(
                text = stringResource(R.string.star_count_label),
                color = LocalColors.current.textPrimary,
                style = LocalTimerTypography.current.label,
            )
            Spacer(Modifier.height(Dimens.textSpacing))
            Text(
                text = starCount.toString(),
                color = LocalColors.current.textPrimary,
                style = LocalTimerTypography.current.headline,
            )
        } else {
            // Show time and remaining counts
            Text(
                text = formatDuration(time),
                color = if (time == null) LocalColors.current.textPlaceholder else timeColor,
                style = timeStyle,
            )
            Spacer(Modifier.height(Dimens.textSpacing))
            val remainingText = formatDuration(remaining)
            // Reading the state during composition means this Text is composed again when the
            // overflow callback changes the style.
            val style = remainingStyle.value
            // Keyed only on remainingOverflowStyle, so the callback keeps the remainingStyle state
            // object it was first built with until that style changes.
            val onTextLayout = remember(remainingOverflowStyle) {
                StarTagCallback(0, remainingStyle, remainingOverflowStyle)
            }
            Text(
                text = remainingText,
                color = remainingColor,
                maxLines = 1,
                onTextLayout = onTextLayout,
                style = style,
            )
        }
    }
}
