/*
 * Draws a square, rounded menu tile with an icon above a label, and invokes the given callback
 * when it is tapped. A remembered interaction source reports the press state, which swaps the tile
 * background. The built-in click indication is turned off, so that swap is the only press
 * feedback. The icon gets a separate shadow layer and the label a text shadow, both built from the
 * same base color, alpha and blur radius so they match.
 */
package app.academy2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.getTransparentColor
import app.ui.dimens11.Dimens
import app.ui.shadow.IconShadow
import app.ui.sizes.Sizes
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes

@Composable
fun renderPlayerMenuOption(
    iconResId: Int,
    labelResId: Int,
    onPlayerMenuOptionItemClick: () -> Unit,
    colorFilter: ColorFilter?,
    iconAlphaHint: Float = 0.3f,
    shadowBlurRadius: Int = 6,
    iconBaseBackgroundColor: Color = LocalColors.current.shadow,
){
    // Remembered so the same source survives recomposition; a fresh one on each pass would lose a
    // press already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading value during composition makes the tile recompose on press and release.
    val isPressed = interactionSource.collectIsPressedAsState()

    val highlight = if(isPressed.value){
        getTransparentColor(LocalColors.current)
    } else {
        LocalColors.current.controlBackground
    }

    // Clip comes before background, so the highlight fills only the rounded shape.
    Box(
        modifier = Modifier
            .size(Dimens.menuOptionSize)
            .clip(LocalShapes.current.medium)
            .background(highlight)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onPlayerMenuOptionItemClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(Sizes.spacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Later children draw on top, so the tinted shadow sits under the icon.
            Box {
                // Shadow layer drawn 1dp below the icon
                IconShadow(
                    Modifier.size(Sizes.icon).offset(y = 1.dp),
                    iconResId,
                    ColorFilter.tint(iconBaseBackgroundColor),
                    iconAlphaHint,
                    shadowBlurRadius
                )
                // No content description, since the label text below names the option.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(Sizes.icon),
                    colorFilter = colorFilter
                )
            }
            Spacer(Modifier.height(Sizes.spacing))
            // The text shadow reuses the icon shadow's base color at alpha iconAlphaHint (0.3 by
            // default) and its blur radius (6 by default). It is offset 1 pixel down to echo the
            // icon shadow's 1dp offset.
            Text(
                text = stringResource(labelResId),
                color = LocalColors.current.controlText,
                style = LocalSecondaryTypography.current.body.copy(
                    shadow = Shadow(
                        color = iconBaseBackgroundColor.copy(alpha = iconAlphaHint),
                        offset = Offset(0f, 1f),
                        blurRadius = shadowBlurRadius.toFloat()
                    )
                ),
            )
        }
    }
}
