/*
 * Builds the setup dialog screen and the per-page provider description. SetupDialog reads the
 * screen size in pixels and the theme's gradient colours, and from them builds a remembered
 * GradientBorderDrawer. It paints that drawer behind a Scaffold and passes the Scaffold's padding
 * into ScreenContent. ProviderDescription shows one tutorial page as a centred column: an image, a
 * title and a description, all taken from the page's resource ids.
 */
package setup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import workouts.UnplannedTutorialPage
import app.progress.UnplannedActivityUiState
import app.ui.components4.StoryPlayerActions
import app.compose.screen.ThemeLocals

@Composable
fun SetupDialog(
    uiState: UnplannedActivityUiState,
    animationProgress: () -> Float,
    navigator: StoryPlayerActions?,
    onClose: () -> Unit,
) {
    // Screen dp sizes are converted to pixels with the current density so they match draw-scope
    // coordinates.
    val widthPx =
        with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val heightPx =
        with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    val colorScheme = ThemeLocals.LocalColors.current
    val borderGradientColors = colorScheme.gradientStart to colorScheme.gradientEnd
    // The offset is half the screen width across and 30% of the height down. On a 1080 by 2400
    // pixel screen that is (540, 720). The full width of 1080 is passed as borderWidth, so the
    // circle's radius is 540.
    val interestDotStart = 0.5f * widthPx
    val interestDotEnd = heightPx * 0.3f
    // Keyed on every constructor input, so a new drawer is built only when the screen size or
    // theme colours change; other recompositions reuse the same instance.
    val drawer = remember(interestDotStart, interestDotEnd, borderGradientColors, widthPx) {
        GradientBorderDrawer(interestDotStart, interestDotEnd, widthPx, borderGradientColors)
    }

    // background and drawBehind come before systemBarsPadding, so the fill and the gradient circle
    // cover the whole area, system bars included, while the Scaffold content is inset.
    Scaffold(
        modifier = Modifier
            .background(colorScheme.screenBackground, RectangleShape)
            .drawBehind { drawer(this) }
            .systemBarsPadding(),
        containerColor = colorScheme.background
    ) { paddingValues ->
        ScreenContent(
            navigator = navigator,
            onClose = onClose,
            uiState = uiState,
            animationProgress = animationProgress,
            paddingValues = paddingValues
        )
    }
}

/**
 * Fills the available space with horizontal padding. The image, title and description are spaced
 * evenly and centred vertically as a group. The image has no content description, so accessibility
 * services skip it.
 */
@Composable
fun ProviderDescription(page: UnplannedTutorialPage) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(page.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(page.titleResId),
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTitleTypography.current.headline
        )
        Text(
            text = stringResource(page.descriptionResId),
            color = ThemeLocals.LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalBodyTypography.current.body
        )
    }
}
