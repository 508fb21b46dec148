/*
 * Provides two banner button layouts that share one structure: an AnimatedVisibility tied to
 * enabled, styled as a full-width rounded surface with a soft drop shadow, holding a positive
 * label and a dismiss TextButton. The two variants differ only in their strings and in the
 * secondary surface's 90%-opaque background. Banner chooses between them and supplies both
 * callbacks.
 */
package feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import shadow.drawColoredShadow
import app.theme.shape.RoundedCornerShapes
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes

/**
 * Holds no unit, so any use as a size needs its own conversion to Dp or pixels.
 */
val spacing: Float = 20f

@Composable
fun ActionButtons(
    enabled: Boolean,
    onClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    AnimatedVisibility(
        visible = enabled,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.topSpacing)
            .drawColoredShadow(
                color = LocalAppColors.current.content,
                radius = Dimens.shadowRadius,
                offsetY = Dimens.shadowOffsetY,
                alpha = 0.07f, // 7%
                shape = RoundedCornerShapes.banner,
            )
            .background(
                color = LocalAppColors.current.bannerBackground,
                shape = LocalAppShapes.current.rounded
            )
            .clickable(onClick = onClicked)
    ) {
        Text(
            text = Strings.ProvideFeedback.Closed.Banner.PositiveButton,
            color = LocalAppColors.current.content
        )
        TextButton(onClick = onDismissed) {
            Text(
                text = Strings.ProvideFeedback.Closed.Banner.NegativeButton,
                color = LocalAppColors.current.content
            )
        }
    }
}

@Composable
fun SecondaryActionButtons(
    enabled: Boolean,
    onClicked: () -> Unit,
    onDismissed: () -> Unit
) {
    AnimatedVisibility(
        visible = enabled,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.topSpacing)
            .drawColoredShadow(
                color = LocalAppColors.current.content,
                radius = Dimens.shadowRadius,
                offsetY = Dimens.shadowOffsetY,
                alpha = 0.07f, // 7%
                shape = RoundedCornerShapes.banner,
            )
            .background(
                color = LocalAppColors.current.bannerBackground.copy(alpha = 0.90f),
                shape = LocalAppShapes.current.rounded
            )
            .clickable(onClick = onClicked)
    ) {
        Text(
            text = Strings.ProvideFeedback.Closed.Banner.FallbackPositiveButton,
            color = LocalAppColors.current.content
        )
        TextButton(onClick = onDismissed) {
            Text(
                text = Strings.ProvideFeedback.Closed.Banner.FallbackNegativeButton,
                color = LocalAppColors.current.content
            )
        }
    }
}
