/*
 * Lays out a badge image, a title and subtitle block, and two buttons in one centered column that
 * fades and slides in together. SyteNixBadges owns a single Animatable whose value runs from 0 to
 * 1. That value is passed to each child as the parameter named width, and each child shifts itself
 * down by (1 − progress) × height. The badge's measured width is written into a shared float
 * state, and a separate effect reports one background circle through translateCircle.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.dimens11.Dimens as AppSpacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadlineTypography
import app.ui.background.BackgroundCircleConfig
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.util.dpToPx
import weekly.report.R
import weekly.report.colors.ReportColorsLocal
import weekly.report.text.ReportTextStyleLocal

/**
 * Here width is the 0–1 reveal progress and height the slide distance: at progress 0.25 and height
 * 400, the block sits 300 below its resting place.
 */
@Composable
fun ProgressSummary(
    width: Float, height: Float, title: String, subtitle: String,
) {

    // Title and subtitle, sliding in with the animation progress
    Column(
        modifier = Modifier.graphicsLayer {
            translationY = (1f - width) * height
        }
    ) {
        // A null titleStyle falls back to the app headline style, and the subtitle below falls
        // back to body text the same way.
        val titleStyle = ReportTextStyleLocal.current.titleStyle
            ?: LocalHeadlineTypography.current.headlineSmall
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleStyle
        )
        Spacer(modifier = Modifier.height(ReportColorsLocal.current.textSpacing))
        val subtitleStyle = ReportTextStyleLocal.current.subtitleStyle
            ?: LocalBodyTypography.current.bodyMedium
        Text(
            text = subtitle,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = subtitleStyle
        )
    }
}


@Composable
fun ActionButtons(
    width: Float, height: Float, text: String, visible: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
) {
    // Button section
    Column(
        modifier = Modifier.graphicsLayer {
            translationY = (1f - width) * height
        }
    ) {
        // The weighted spacer takes the free vertical space in this column above the buttons.
        Spacer(modifier = Modifier.weight(1f))

        // Only this button follows visible; the text button below gets no enabled argument.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            enabled = visible,
            onClick = onPrimaryButtonClick,
        )

        Spacer(modifier = Modifier.height(AppSpacing.buttonSpacing))
        textButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.continue_),
            onClick = onTextButtonClick,
        )
    }
}


/**
 * size is in dp. Each time the image is positioned, its measured pixel width overwrites
 * circleRotation.
 */
@Composable
fun BadgeIcon(
    size: Float, circleRotation: MutableFloatState, width: Float, height: Float,
    badgeIcon: String,
) {
    Column {
        Spacer(modifier = Modifier.height(ReportColorsLocal.current.badgeTopSpacing))

        // Achievement badge; its measured width feeds the background circle
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .size(size.dp)
                .onGloballyPositioned { coordinates ->
                    circleRotation.floatValue = coordinates.size.width.toFloat()
                }
                .graphicsLayer {
                    translationY = (1f - width) * height
                },
            model = badgeIcon,
            shape = LocalAppShapes.current.badgeShape
        )

        Spacer(modifier = Modifier.height(ReportColorsLocal.current.badgeBottomSpacing))
    }
}


@Composable
fun SyteNixBadges(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    hint: String,
    text: String,
    visible: Boolean,
    width: DpSize,
    translateCircle: (List<BackgroundCircleConfig>) -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onTextButtonClick: () -> Unit,
) {
    // Starts at 0 and holds the badge's measured pixel width once layout has run.
    val circleRotation = remember { mutableFloatStateOf(0f) }
    // The badge edge is 22% of the DpSize width; for example, 360.dp gives 79.2.dp.
    val badgeSize = width.width * 0.22f
    val badgeSizePx = dpToPx(badgeSize)
    // If dpToPx returns 1280 for the height and 158.4 for the badge, this is 640 − 39.6 = 600.4.
    val circleX = dpToPx(width.height) / 2f - 0.25f * badgeSizePx
    val contentHeight = width.width
    val alpha = remember { Animatable(0f) }
    // Reading alpha.value during composition recomposes this function on every animation frame,
    // and each graphicsLayer below captures that frame's value.
    val progress = alpha.value

    // Report the background circle, then fade the content in
    LaunchedEffect(circleRotation) {
        // Keyed on the remembered state object rather than its value, so it runs once per entry
        // into composition and is not restarted by width updates.
        BadgeListCallbackCoroutine(translateCircle, circleX, badgeSizePx, circleRotation)
    }
    LaunchedEffect(alpha) {
        BadgeFadeInCoroutine(alpha)
    }

    // At progress 0 the column is invisible but is still measured and placed, so the badge width
    // gets written before the fade ends.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { this.alpha = progress },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // hint serves as the image model, and the DpSize width's raw number is the slide distance
        // for all three sections.
        BadgeIcon(badgeSize.value, circleRotation, progress, contentHeight.value, hint)
        ProgressSummary(progress, contentHeight.value, title, subtitle)
        ActionButtons(progress, contentHeight.value, text, visible, onPrimaryButtonClick, onTextButtonClick)
    }
}
