/*
 * Renders a tappable card with the program name and a profile redirect message, or a shimmer
 * placeholder while loading. UnitCard reads the program name from a composition local, then picks
 * ShimmerEffectItem or UnitCardContent. UnitCardContent draws a rounded gradient box holding an
 * icon, two stacked texts and a trailing IconBox. Both the box and the IconBox call the same
 * onCardClick. Sizes, colors, shapes and fonts come from theme and report composition locals read
 * during composition.
 */
package weekly.report.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.colors.ReportColorsLocal
import app.compose.screen.ThemeLocals
import app.corner.RoundedCornerShapes
import app.corner.roundedCorners
import app.dashboard.ui.components.ShimmerLostItem
import app.environment2.ProgramStringsDefaults
import app.pair.onClick
import app.ui.button.IconBox
import app.ui.dimens11.Dimens

@Composable
fun UnitCard(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onCardClick: () -> Unit
) {
    // The name is resolved before the loading check, so the string lookup runs even while the
    // shimmer is shown.
    val unitName = stringResource(ProgramStringsDefaults.LocalProgramStrings.current.programName)
    // The outer Column gets a bare Modifier, so the caller's modifier reaches only UnitCardContent
    // and never the shimmer.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (loading)
            ShimmerEffectItem()
        else
            UnitCardContent(modifier = modifier, unit = unitName, onCardClick = onCardClick)
    }
}

@Composable
fun UnitCardContent(
    modifier: Modifier,
    unit: String,
    onCardClick: () -> Unit
) {
    // The gradient runs from Offset.Zero to Offset.Infinite, which Compose treats as the far
    // bottom-right corner, giving a diagonal blend across the whole box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .roundedCorners(shape = ThemeLocals.shapes.current.radiusL)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        ThemeLocals.colors.current.cardGradientStart,
                        ThemeLocals.colors.current.cardGradientEnd,
                    ),
                    start = Offset.Zero,
                    end = Offset.Infinite,
                ),
                ThemeLocals.shapes.current.radiusL,
            )
            .onClick { onCardClick.invoke() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.sizeSixteen,
                    vertical = Dimens.sizeTwelve
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description leaves this image without an accessibility label.
            Image(
                painter = painterResource(R.drawable.ic_notification_b),
                contentDescription = null,
                modifier =
                    Modifier.size(
                        ReportColorsLocal.colors.current.iconWidth,
                        ReportColorsLocal.colors.current.iconHeight
                    )
            )
            // weight(1f) gives the text column all width left after the icon and IconBox, keeping
            // the IconBox at the row's end.
            Column(
                modifier = Modifier
                    .padding(
                        start = Dimens.sizeSixteen,
                        end = Dimens.sizeEight
                    )
                    .weight(1f)
            ) {
                Text(
                    text = unit,
                    color = ThemeLocals.colors.current.textPrimary,
                    style = ThemeLocals.typography.current.bodySmall,
                )
                Spacer(modifier = Modifier.height(Dimens.sizeFour))
                Text(
                    text = stringResource(R.string.redirect_profile_message),
                    color = ThemeLocals.colors.current.textPrimary,
                    style = ThemeLocals.accentTypography.current.bodyLarge,
                )
            }
            // The IconBox gets the same onCardClick as the surrounding box, so tapping either runs
            // the callback.
            IconBox(
                Modifier.padding(Dimens.sizeEight),
                backgroundColor = ThemeLocals.colors.current.iconTint,
                shape = RoundedCornerShapes.defaultShape,
                iconSize = ReportColorsLocal.colors.current.buttonIconSize,
                iconBoxSize = ReportColorsLocal.colors.current.buttonSize,
                onClick = onCardClick
            )
        }
    }
}

@Composable
fun ShimmerEffectItem(modifier: Modifier = Modifier) {
    // The shimmer's height comes from the report colors local, and the given modifier is passed
    // through unchanged.
    ShimmerLostItem(
        modifier = modifier,
        height = ReportColorsLocal.colors.current.shimmerHeight
    )
}
