/*
 * Renders a subscription banner hanging from the top edge, taking its title, subtitle, action
 * label, colors and dismissability from SubscriptionUiConfig. The modifier chain adds top padding,
 * a soft shadow, clipping with only the bottom corners rounded, and a haze blur drawn from the
 * shared HazeState. That blur is tinted with the config's background color, or with its fallback
 * color. AnimatedVisibility carries the whole chain, so the styled surface appears and disappears
 * with shouldShow. The action and close buttons only report through their callbacks.
 */
package app.subscription.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.effects.softShadow
import app.ui.theme.CornerRadii
import app.ui.blur.BlurDefaults
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeChild

@Composable
fun showSubscriptionBanner(
    modifier: Modifier,
    hazeState: HazeState,
    shouldShow: Boolean,
    config: SubscriptionUiConfig,
    onActionClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val shadowColor = LocalAppColors.current.shadow
    val cornerRadius = CornerRadii.banner
    // Only the bottom corners are rounded; the banner hangs from the top edge
    val bannerModifier = modifier
        .fillMaxWidth()
        .padding(top = Dimens.spacingMedium)
        .softShadow(shadowColor, 0.07f, cornerRadius, Dimens.shadowBlur, Dimens.shadowSpread)
        .clip(RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius))
        .hazeChild(
            state = hazeState,
            style = HazeStyle(
                tint = HazeTint(config.backgroundColor),
                blurRadius = BlurDefaults.radius,
                fallbackTint = HazeTint(config.fallbackColor)
            )
        )

    // In the chain, softShadow comes before clip so the clip does not cut the shadow, and clip
    // comes before hazeChild so the blur is bounded by the shape with rounded bottom corners.
    AnimatedVisibility(
        visible = shouldShow,
        modifier = bannerModifier
    ) {
        Row {
            Column {
                Text(text = config.bannerTitle)
                Text(text = config.bannerSubtitle)
            }
            TextButton(onClick = onActionClick) {
                Text(text = config.bannerActionText)
            }
            // When isDismissable is false no close button is composed, so the banner then leaves
            // only when the caller sets shouldShow to false.
            if (config.isDismissable) {
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = config.iconTint
                    )
                }
            }
        }
    }
}
