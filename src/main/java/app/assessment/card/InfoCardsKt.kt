/*
 * Draws a tappable info card: a rounded card holding a text column with a title over a subtitle
 * and, on the right, an arrow action button. The card and the arrow get the same click handler and
 * the same MutableInteractionSource, so a press on either is reported to one shared source. Text
 * colour and type come from ThemeLocals, and spacing comes from Dimens.
 */
package app.assessment.card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import app.pair.testTagged
import app.ui.button.IconBox
import app.ui.dimens11.Dimens
import app.ui.icons.AppIcons

/**
 * border is the interaction source, not a border; the default is remembered once per call site, so
 * a caller passes its own only to share or observe press state from outside.
 */
@Composable
fun showInfoCard(
    modifier: Modifier,
    showShimmer: Boolean = false,
    title: String,
    subtitle: String,
    onCardClick: () -> Unit,
    titleTestTag: String?,
    subtitleTestTag: String?,
    cardContainerColor: Color,
    border: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    CardWithRoundedCorners(
        modifier = modifier,
        containerColor = cardContainerColor,
        interactionSource = border,
        showShimmer = showShimmer,
        onClick = onCardClick
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.cardPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left after the arrow, so long text wraps
            // inside it, up to two lines each for title and subtitle, instead of pushing the arrow
            // off the row.
            Column(modifier = Modifier.weight(1f)) {
                showCardTitle(
                    title = title,
                    description = titleTestTag
                )
                Spacer(modifier = Modifier.height(Dimens.cardTextSpacing))
                showCardSubtitle(
                    subtitle = subtitle, title = subtitleTestTag
                )
            }
            // This gets the same border and onCardClick as the card, so tapping the arrow runs the
            // card's action.
            showCardAction(border, onCardClick)
        }
    }
}

@Composable
private fun showCardAction(border: MutableInteractionSource, onCardClick: () -> Unit) {
    // contentDescription is null, so accessibility services get no label for the arrow itself.
    IconBox(
        modifier = Modifier.padding(start = Dimens.cardActionStartPadding),
        containerColor = ThemeLocals.colorScheme.current.actionContainer,
        icon = AppIcons.ArrowForward,
        size = Dimens.cardActionSize,
        iconSize = Dimens.cardActionIconSize,
        interactionSource = border,
        contentDescription = null,
        onClick = onCardClick
    )
}

@Composable
private fun showCardTitle(
    title: String,
    description: String?
) {
    Text(
        text = title,
        modifier = Modifier.testTagged(description),
        color = ThemeLocals.colorScheme.current.textOnMedia,
        maxLines = 2,
        style = ThemeLocals.titleTypography.current.cardText,
    )
}

@Composable
private fun showCardSubtitle(
    subtitle: String, title: String?
) {
    Text(
        text = subtitle,
        modifier = Modifier.testTagged(title),
        color = ThemeLocals.colorScheme.current.textOnMedia,
        maxLines = 2,
        style = ThemeLocals.bodyTypography.current.cardText
    )
}
