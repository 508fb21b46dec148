/*
 * Draws a one-row card: a weighted inner row holds the icon (a tinted badge or a plain image), a
 * spacer and the caller's content, and an optional action icon follows at the end. The action is
 * drawn only when both onActionClick and actionIconRes are given. With description, the whole
 * inner row, icon included, becomes one focusable node carrying that text. The action's button
 * semantics are set inline here rather than through SessionStatsQuery.
 */
package app.assessment.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.ui.components.IconBadge
import app.ui.dimens11.Dimens
import app.ui.modifier.cardShadow

/**
 * Card row with a leading icon, the caller's content and an optional trailing action icon.
 */
@Composable
fun StatCard(
    modifier: Modifier,
    showIconBackground: Boolean = true,
    iconRes: Int,
    iconTint: Color,
    iconBackgroundColor: Color,
    actionIconRes: Int? = null,
    actionIconTint: Color = LocalAppColors.current.iconTint,
    onActionClick: (() -> Unit)? = null,
    description: String? = null,
    actionDescription: String? = null,
    iconDescription: String? = null,
    content: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(false, LocalAppShapes.current.card)
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.card)
    ) {
        // weight(1f) gives the inner row the width left after the action icon, so the action stays
        // at the end.
        var contentModifier: Modifier = Modifier
            .weight(1f)
            .padding(Dimens.paddingMedium)
        // This replaces the semantics of the icon and content too, so iconDescription is not
        // announced when description is set.
        if (description != null) {
            contentModifier = contentModifier
                .focusable()
                .clearAndSetSemantics { contentDescription = description }
        }
        Row(
            modifier = contentModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With false, the plain Image ignores iconTint and iconBackgroundColor.
            if (showIconBackground) {
                IconBadge(
                    backgroundColor = iconBackgroundColor,
                    iconRes = iconRes,
                    tint = iconTint,
                    contentDescription = iconDescription
                )
            } else {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = iconDescription
                )
            }
            Spacer(Modifier.width(Dimens.paddingMedium))
            content()
        }
        if (onActionClick != null && actionIconRes != null) {
            // Here size comes first, so the padding falls inside iconButtonSize: e.g. with 48dp
            // and 8dp, the whole 48dp is clickable and 32dp is left for the icon.
            var actionModifier: Modifier = Modifier
                .size(Dimens.iconButtonSize)
                .clickable(onClick = onActionClick)
                .padding(Dimens.paddingSmall)
            if (actionDescription != null) {
                // These are the same properties that SessionStatsQuery sets for kind 0, and the
                // whole action Box is announced as one button.
                actionModifier = actionModifier.clearAndSetSemantics {
                    contentDescription = actionDescription
                    role = Role.Button
                }
            }
            Box(
                modifier = actionModifier,
                contentAlignment = Alignment.Center
            ) {
                // The description is null because the Box carries the label when actionDescription
                // is given.
                Icon(
                    painter = painterResource(actionIconRes),
                    contentDescription = null,
                    tint = actionIconTint
                )
            }
        }
    }
}
