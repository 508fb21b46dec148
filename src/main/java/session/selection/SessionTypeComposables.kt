package session.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppHeadingTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.card.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import app.ui.indicator.IndicatorBackgroundColor
import sessionsetup.rememberMutableBoolean

/**
 * The main content body of the session type selection screen.
 * Orchestrates the selection options and text surrounding them.
 *
 * @param modifier The outer modifier for the scroll container.
 * @param scrollState The scroll state for the screen.
 * @param onPodSessionSelected Callback for the "With Pod" option.
 * @param onLorraLiaSessionSelected Callback for the "Without Pod" option.
 */
@Composable
internal fun SessionTypeSelectionScreenContent(
    modifier: Modifier,
    scrollState: ScrollState,
    onPodSessionSelected: () -> Unit,
    onLorraLiaSessionSelected: () -> Unit,
) {
    // Each option has its own interaction source. The card uses it, and the option's selected flag
    // is read from it.
    val podInteractionSource = remember { MutableInteractionSource() }
    // The selected flag comes from the card's interactions, not from a value passed in by the
    // caller.
    val podSelected by podInteractionSource.rememberMutableBoolean()
    val lorraLiaInteractionSource = remember { MutableInteractionSource() }
    val lorraLiaSelected by lorraLiaInteractionSource.rememberMutableBoolean()
    // Padding is applied before verticalScroll, so it stays fixed around the viewport instead of
    // scrolling with the content.
    Column(
        modifier = modifier.padding(Dimens.contentSpacing).verticalScroll(scrollState),
    ) {
        Text(
            text = stringResource(R.string.session_type_selection_title),
            color = LocalAppColors.current.heading,
            style = LocalAppHeadingTypography.current.nudge2Bold,
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // Only the pod option sets an icon and the highlight indicator colour. The option without
        // a pod falls back to no icon and the unselected colour.
        SessionTypeOption(
            icon = R.drawable.icon_pod,
            title = R.string.session_pod,
            subtitle = R.string.session_pod_subtitle,
            isSelected = podSelected,
            interactionSource = podInteractionSource,
            indicatorColor = LocalAppColors.current.highlight,
            onClick = onPodSessionSelected,
        )
        Spacer(modifier = Modifier.height(Dimens.contentSpacing))
        SessionTypeOption(
            title = R.string.session_no_pod,
            subtitle = R.string.session_no_pod_subtitle,
            isSelected = lorraLiaSelected,
            interactionSource = lorraLiaInteractionSource,
            onClick = onLorraLiaSessionSelected,
        )
    }
}

/**
 * A reusable option card for session type selection.
 *
 * @param icon The optional resource ID for an icon.
 * @param title The resource ID for the main title text.
 * @param subtitle The resource ID for descriptive text.
 * @param isSelected Whether this option is currently selected.
 * @param interactionSource The interaction source shared with the card.
 * @param indicatorColor The color combined with the primary color in the selection indicator.
 * @param onClick The callback triggered when the option is clicked.
 */
@Composable
internal fun SessionTypeOption(
    icon: Int? = null,
    title: Int,
    subtitle: Int,
    isSelected: Boolean,
    interactionSource: MutableInteractionSource,
    indicatorColor: Color = LocalAppColors.current.unselected,
    onClick: () -> Unit,
) {
    // The card background is derived from the selection state, the primary colour and
    // indicatorColor. Because indicatorColor defaults to a composition local, it is resolved at
    // each call site.
    val color = IndicatorBackgroundColor(isSelected, LocalAppColors.current.primary, indicatorColor)
    CardWithRoundedCorners(
        Modifier.fillMaxWidth(),
        color,
        interactionSource = interactionSource,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(Dimens.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When icon is null, both the image and its trailing spacer are skipped, so the text
            // starts right at the card padding.
            if (icon != null) {
                Image(painter = painterResource(icon), contentDescription = "")
                Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            }
            Column {
                Text(
                    text = stringResource(title),
                    color = LocalAppColors.current.default,
                    style = LocalAppHeadingTypography.current.nudge2Bold,
                )
                // The smaller text spacing keeps the title and subtitle visually grouped.
                Spacer(modifier = Modifier.height(Dimens.textSpacing))
                Text(
                    text = stringResource(subtitle),
                    color = LocalAppColors.current.default,
                    style = LocalAppTypography.current.nudge2Bold,
                )
            }
        }
    }
}
