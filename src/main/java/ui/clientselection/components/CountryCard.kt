/*
 * Builds pieces of a client selection list: a clickable card showing a client's name with the
 * typed text emphasised, and a padded country heading. The card reads press state from its own
 * interaction source and keeps a remembered clicked flag. Either one marks it selected, which
 * animates both its background and text colors. A click sets the flag before handing the client to
 * the caller's callback, so the card keeps its selected colors after the press ends.
 */
package ui.clientselection.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.clientselection.Client
import app.clientselection.ui.ClientCardDimens
import app.ui.animation.animateColor
import app.ui.dimens11.Dimens
import app.pair.highlightIgnoreCase
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTertiaryTypography
import app.compose.screen.ThemeLocals.LocalThemeColors
import app.typography.FontFamilies.bodyFontFamily as AppFontFamily

/**
 * Color parameters default to the current theme colors, and name is the text passed to
 * highlightIgnoreCase to style parts of client.name.
 */
@Composable
fun showClickableCard(
    modifier: Modifier,
    selectedColor: Color = LocalThemeColors.current.selected,
    onSurface: Color = LocalThemeColors.current.onSurface,
    unselectedColor: Color = LocalThemeColors.current.unselected,
    surfaceVariant: Color = LocalThemeColors.current.surfaceVariant,
    client: Client,
    name: String,
    onClick: (Client) -> Unit
) {
    // The same remembered source is given to clickable below, which lets collectIsPressedAsState
    // observe this card's presses; a new source on each recomposition would lose that link.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Nothing here resets the flag, so a clicked card stays selected for as long as this
    // composition keeps its state.
    var isClicked by remember { mutableStateOf(false) }
    // The card stays highlighted while pressed and once it has been clicked
    val isSelected = isPressed || isClicked
    // When selected, the background animates to selectedColor; otherwise it animates to onSurface.
    val cardBackgroundColor = isSelected.animateColor(
        colorOnTrue = selectedColor,
        colorOnFalse = onSurface
    )
    // When selected, the text uses unselectedColor; otherwise it uses surfaceVariant.
    val cardTextColor = isSelected.animateColor(
        colorOnTrue = unselectedColor,
        colorOnFalse = surfaceVariant
    )
    // The span passed here sets a semibold weight, the card highlight font size and the body font
    // family for the styled portions.
    val highlightedName = client.name.highlightIgnoreCase(
        name,
        SpanStyle(
            fontSize = ClientCardDimens.highlightFontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily
        )
    )

    // With indication set to null there is no ripple, so the animated colors are the only press
    // feedback.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = cardBackgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    isClicked = true
                    onClick(client)
                }
            )
    ) {
        // The name may wrap to two lines before it is ellipsized, and it has 16 units of
        // horizontal padding inside the full-width card.
        Text(
            text = highlightedName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.sizeSixteen,
                    top = ClientCardDimens.verticalPadding,
                    end = Dimens.sizeSixteen,
                    bottom = ClientCardDimens.verticalPadding
                ),
            color = cardTextColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = LocalSecondaryTypography.current.bodySmall
        )
    }
}

/**
 * Draws a country heading in the theme's secondary text color, padded by sixteen units
 * horizontally, twelve above and itemSpacing below.
 */
@Composable
fun showCountryName(country: String) {
    Text(
        text = country,
        modifier = Modifier.padding(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeTwelve,
            end = Dimens.sizeSixteen,
            bottom = Dimens.itemSpacing
        ),
        color = LocalThemeColors.current.secondaryText,
        style = LocalTertiaryTypography.current.labelLarge
    )
}
