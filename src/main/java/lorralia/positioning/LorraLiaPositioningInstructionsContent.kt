/*
 * Lays out the positioning-instructions screen as one scrollable, centred column: a heading, a
 * subtitle, a wrapping grid of instruction items from the UI state, and an action button with a
 * checkbox at the bottom. Button clicks and checkbox changes go straight to the caller's
 * callbacks, so the screen holds no state of its own. PositionInstructionsList passes the item
 * list to PositionInstructionsRowContent, which builds the FlowRow content that draws each entry
 * with PositionInstructionItem.
 */
package lorralia.positioning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.aggregation.IconComponent
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.resources.IconPainterHelper
import app.ui.resources.ScreenHelper
import ui.positioning.PositioningInstructionItem

/**
 * The caller's modifier comes first and the sizing, scrolling and padding are chained after it, so
 * whatever the caller passes in is kept.
 */
@Composable
internal fun LorraLiaPositioningInstructionsContent(
    modifier: Modifier,
    uiState: LorraLiaPositioningInstructionsUiState,
    onGotItButtonClick: () -> Unit,
    onCheckBoxCheckedChange: (Boolean) -> Unit
) {
    // Both paddings come after verticalScroll, so they belong to the scrolled content and move
    // with it rather than staying fixed at the edges.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = Dimens.sizeTwelve)
            .padding(horizontal = Dimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = ScreenHelper.getString(2131952492),
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTypography.current.heading
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        Text(
            text = ScreenHelper.getString(2131952491),
            color = ThemeLocals.LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalBodyTypography.current.body
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        PositionInstructionsList(positionInstructionItems = uiState.positionInstructionItems)
        // Pushes the button to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // The button text is resolved to a string here, while the checkbox label is passed as a
        // resource id. Both handlers only forward, and the checked value reaches the caller
        // through onCheckBoxCheckedChange.
        ActionButton(
            text = ScreenHelper.getString(2131953430),
            padding = Dimens.buttonPadding,
            checkBoxTextRes = 2131953347,
            checkBoxColor = ThemeLocals.LocalColors.current.checkBox,
            onClick = { onGotItButtonClick() },
            onCheckedChange = { onCheckBoxCheckedChange(it) }
        )
    }
}

/**
 * Draws one instruction as an icon above its caption. The icon has a null content description, so
 * accessibility services announce only the caption text.
 */
@Composable
internal fun PositionInstructionItem(modifier: Modifier, item: PositioningInstructionItem) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconComponent(painter = IconPainterHelper.painter(item.imageRes), contentDescription = null)
        Spacer(modifier = Modifier.height(Dimens.iconTextSpacing))
        Text(
            text = ScreenHelper.getString(item.descriptionRes),
            color = ThemeLocals.LocalColors.current.textSecondary,
            style = ThemeLocals.LocalBodyTypography.current.caption
        )
    }
}

/**
 * Items run left to right and wrap onto a new row when the width runs out. Each row is centred
 * horizontally, and Dimens.spacingNone sets the gap both between items and between rows.
 */
@Composable
internal fun PositionInstructionsList(
    positionInstructionItems: List<PositioningInstructionItem>
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingNone, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingNone)
    ) {
        // PositionInstructionsRowContent returns a composable lambda with a FlowRowScope receiver.
        // The trailing () calls it inside this FlowRow, so its items can use FlowRow-only
        // modifiers such as align.
        PositionInstructionsRowContent(
            positionInstructionItems = positionInstructionItems
        )()
    }
}
