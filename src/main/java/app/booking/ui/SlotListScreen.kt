/*
 * Draws a slot card: a rounded box holding a row, with a fixed-width tinted column on the left and
 * a column on the right that calls the caller's composables in order. VisionShadowSlotList owns
 * the layout and passes the image resource and the text to ContentComposable, which picks what to
 * show. While the card is busy it switches to the primary color and applies shimmer with the same
 * large corner radius as the background.
 */
package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalBodyMedium
import app.theme.LocalBodySmall
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.dimens11.Dimens
import app.ui.modifier.shimmer

// Shows the image when one is given, otherwise the label text with its value.
@Composable
fun ColumnScope.ContentComposable(
    intSlotNumber: Int?,
    slotLocal: String?
) {
    // Image returns Unit, so this let yields a non-null value, and the elvis branch runs only when
    // intSlotNumber is null. When both arguments are null, the column stays empty.
    intSlotNumber?.let { slotNumber ->
        Image(
            painter = painterResource(slotNumber),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    } ?: slotLocal?.let { slot ->
        Text(
            text = stringResource(2131969175),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalColors.current.red,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalBodyMedium.current.regular
        )
        // The spacer separates the red label from the value text shown below it.
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        Text(
            text = slot,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalColors.current.red,
            style = LocalBodySmall.current.regular
        )
    }
}

@Composable
fun VisionShadowSlotList(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalColors.current.primary,
    intSlotNumber: Int? = null,
    slotLocal: String? = null,
    composableList: List<@Composable () -> Unit>?,
    isBusy: Boolean = false
) {
    // When busy, the box takes the primary color beneath the shimmer; otherwise it uses the card
    // background color.
    val boxColor = if (isBusy) LocalColors.current.primary else LocalColors.current.cardBackground
    Box(
        modifier = modifier
            .background(boxColor, LocalShapes.current.radiusL)
            .shimmer(isBusy, LocalShapes.current.radiusL)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sizeSixteen),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // backgroundColor tints only this left column, not the whole card, and
            // Dimens.slotColumnWidth fixes its width whatever the content.
            Column(
                modifier = Modifier
                    .width(Dimens.slotColumnWidth)
                    .background(backgroundColor, LocalShapes.current.radiusS)
                    .padding(
                        horizontal = Dimens.sizeEight,
                        vertical = Dimens.sizeSixteen
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                ContentComposable(
                    intSlotNumber,
                    slotLocal
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.sizeSixteen),
                verticalArrangement = Arrangement.Center
            ) {
                // A null list leaves the right column empty. Entries are called in list order, so
                // they stack from top to bottom.
                composableList?.forEach {
                    it()
                }
            }
        }
    }
}
