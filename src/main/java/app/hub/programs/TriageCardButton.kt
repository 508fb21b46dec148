/*
 * Draws a tappable urgent-triage card with a title, a description and a "get started" action
 * button, styled from the app's theme locals and Dimens. The card surface and the button both call
 * onStartTriage. isTrialing controls only the button's enabled state.
 */
package app.hub.programs

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import ui.common.getLocalAppColors
import ui.common.getLocalShapes
import ui.common.getLocalTypography
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun triageCardButton(
    isTrialing: Boolean,
    onStartTriage: () -> Unit,
) {
    // Modifier order matters here. The first padding forms an outer margin, with no top margin,
    // outside the card background. clip confines the click ripple to the card shape. The last
    // padding sits inside clickable, so the 16-unit inner border is also tappable.
    Column(
        modifier = Modifier
            .padding(top = 0.dp, start = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen)
            .background(color = getLocalAppColors().cardBackground, shape = getLocalShapes().card)
            .clip(getLocalShapes().card)
            .clickable { onStartTriage() }
            .padding(all = Dimens.sizeSixteen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses the title typography and ellipsis overflow. The body text below sets no
        // overflow, so it wraps to as many lines as needed.
        Text(text = ScreenHelper.getStringResource(id = R.string.comfortkab_urgent_triage), color = getLocalAppColors().textPrimary, overflow = TextOverflow.Ellipsis, style = LocalTitleTypography.current.regular)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        Text(text = ScreenHelper.getStringResource(id = R.string.comfortkab_urgent_triage_screen), color = getLocalAppColors().textPrimary, style = LocalBodyTypography.current.regular)
        // The gap before the button uses spacingTinyAlias instead of the sixteen-unit gap placed
        // between the title and the body.
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        // maxLines 1 with ellipsis keeps the label on one line inside the fixed buttonHeight. The
        // testTag lets UI tests locate the button.
        ActionButton(
            testTag = "triage_card_button",
            textId = R.string.get_started,
            containerColor = getLocalAppColors().buttonPrimary,
            containerShape = getLocalShapes().button,
            height = Dimens.buttonHeight,
            textStyle = getLocalTypography().regular,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textPadding = PaddingValues(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeTwelve),
            enabled = isTrialing,
            onClick = onStartTriage,
        )
    }
}
