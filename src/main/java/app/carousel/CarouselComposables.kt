/*
 * Renders a carousel control in one Row: a left arrow button, a centred label and a right arrow
 * icon, with a Dimens.sizeThirtyTwo Gap on each side of the label. It holds no state of its own.
 * The caller supplies the text and the enabled flags, and receives presses through
 * onCarouselPreviousPressed and onCarouselNextPressed.
 */
package app.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals
import app.ui.button.SelectableButton
import app.ui.button.ToggleIcon
import app.ui.dimens11.Dimens
import spacing.Gap
import t0.r

/**
 * Text style and colours fall back to ThemeLocals composition locals, read at the call site
 * whenever the caller leaves them out.
 */
@Composable
fun Carousel(
    modifier: Modifier,
    text: String,
    previousPressEnabled: Boolean,
    nextPressEnabled: Boolean,
    customClick: Boolean,
    textStyle: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
    textColor: Color = ThemeLocals.LocalColors.current.textColor,
    iconColor: Color = ThemeLocals.LocalColors.current.iconColor,
    onCarouselNextPressed: () -> Unit,
    onCarouselPreviousPressed: () -> Unit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // The left arrow gets both enabled flags positionally, next before previous, and sends its
        // press to onCarouselPreviousPressed.
        SelectableButton(
            null,
            nextPressEnabled,
            previousPressEnabled,
            R.drawable.ic_arrow_left,
            iconColor,
            Color.Transparent,
            onCarouselPreviousPressed
        )

        Gap(Modifier.r(Dimens.sizeThirtyTwo))
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
        Gap(Modifier.r(Dimens.sizeThirtyTwo))
        // The right arrow forwards customClick unchanged alongside onCarouselNextPressed.
        ToggleIcon(
            R.drawable.ic_arrow_right,
            null,
            onCarouselNextPressed,
            customClick
        )
    }
}
