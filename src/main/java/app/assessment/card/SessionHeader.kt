/*
 * Draws a card as a column with a header row above the caller's content. The row puts an icon
 * badge at the start and, only when both a click handler and an action icon are given, a clickable
 * action icon at the end. The action's semantics come from a remembered SessionStatsQuery of kind
 * 0, so it reads as a button labelled with actionDescription. When description is given, the
 * content box takes focus and exposes only that text.
 */
package app.assessment.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.ui.components.IconBadge
import app.ui.dimens11.Dimens
import app.ui.modifier.cardShadow

/**
 * Card with a leading icon and an optional trailing action icon on top, and the caller's content below.
 */
@Composable
fun SessionHeader(
    modifier: Modifier,
    iconRes: Int,
    iconTint: Color,
    iconBackgroundColor: Color,
    actionIconRes: Int?,
    content: @Composable () -> Unit,
    actionIconTint: Color = LocalAppColors.current.iconTint,
    onActionClick: (() -> Unit)?,
    description: String?,
    actionDescription: String?,
    iconDescription: String?
) {
    // Padding is only on the start and bottom: the top gap comes from the badge Box and the end
    // gap from the action icon's own padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(false, LocalAppShapes.current.card)
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.card)
            .padding(start = Dimens.paddingMedium, bottom = Dimens.paddingMedium)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This top padding pushes the badge down by paddingMedium, matching the start padding
            // on the card.
            Box(modifier = Modifier.padding(top = Dimens.paddingMedium)) {
                IconBadge(
                    backgroundColor = iconBackgroundColor,
                    iconRes = iconRes,
                    tint = iconTint,
                    contentDescription = iconDescription
                )
                // A Box stacks its children, so this spacer overlaps the badge instead of
                // following it; it only gives the Box a minimum width of paddingMedium.
                Spacer(Modifier.width(Dimens.paddingMedium))
            }
            // If only one of the handler or the action icon is given, nothing is drawn here, and
            // SpaceBetween leaves the badge alone at the start.
            if (onActionClick != null && actionIconRes != null) {
                // Padding comes before size, so the clickable area is iconButtonSize plus
                // paddingSmall on each side, e.g. 24dp + 2×8dp = 40dp.
                val actionModifier = Modifier
                    .clickable(onClick = onActionClick)
                    .padding(Dimens.paddingSmall)
                    .size(Dimens.iconButtonSize)
                val semanticsModifier: Modifier = if (actionDescription != null) {
                    // The remember call is keyed on actionDescription, so the same query object is
                    // reused across recompositions until the text changes.
                    val actionSemantics = remember(actionDescription) { SessionStatsQuery(actionDescription, 0) }
                    // clearAndSetSemantics invokes the object with the semantics receiver, which
                    // kind 0 casts back and fills in; the Unit it returns is ignored.
                    @Suppress("UNCHECKED_CAST")
                    Modifier.clearAndSetSemantics(actionSemantics as SemanticsPropertyReceiver.() -> Unit)
                } else {
                    Modifier
                }
                Box(
                    modifier = actionModifier.then(semanticsModifier),
                    contentAlignment = Alignment.Center
                ) {
                    // The description is null because the surrounding Box carries the label when
                    // one is given.
                    Icon(
                        painter = painterResource(actionIconRes),
                        contentDescription = null,
                        tint = actionIconTint
                    )
                }
            }
        }
        Spacer(Modifier.height(Dimens.paddingMedium))
        // clearAndSetSemantics drops every semantic node inside content, so screen readers hear
        // only description.
        val contentModifier: Modifier = if (description != null) {
            Modifier
                .focusable()
                .clearAndSetSemantics { contentDescription = description }
        } else {
            Modifier
        }
        Box(modifier = contentModifier) {
            content()
        }
    }
}
