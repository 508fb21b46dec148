/*
 * Renders a title with a highlighted substring above an animated badge group, derives pixel sizes
 * and offsets from circleSize, and passes them to two suspend effects. Both effects share one
 * remembered alpha Animatable, which starts at 0 and sets the title's opacity. Both effects send
 * their particle lists through onTranslate. The first effect restarts when circleSize changes, and
 * the second restarts when animate changes.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.badges.BadgesGroupedAnimated
import app.pair.highlightSubstring
import app.programs.BadgeImage
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.util.dpToPx

@Composable
fun ProgramTransitionBadgesScene(
    modifier: Modifier,
    animate: Boolean,
    badges: List<BadgeImage>,
    title: String,
    highlight: String,
    circleSize: DpSize,
    onTranslate: (List<ProgramTransitionPage>) -> Unit
) {

    // For a 200x200 dp circle, before dpToPx: pagerWidth is 300, startOffset is 100 - 150 = -50,
    // endOffset is -50, size is 50, startSize is 100 - 25 = 75 and endSize is 200 - 50 = 150.
    val pagerWidth = (circleSize.height * 1.5f).dpToPx()
    val startOffset = circleSize.width.dpToPx() / 2f - pagerWidth / 2f
    val endOffset = -(circleSize.height * 0.25f).dpToPx()
    val size = (circleSize.width * 0.25f).dpToPx()
    val startSize = circleSize.width.dpToPx() / 2f - size / 2f
    val endSize = (circleSize.height - circleSize.height * 0.25f).dpToPx()

    // This is recomputed only when badges changes by equality, so the URL list stays the same
    // across recompositions.
    val badgeImages = remember(badges) {
        badges.map { it.imageUrl }
    }

    // It has no key, so it survives recomposition, and at 0 the title stays invisible until an
    // effect animates it.
    val alpha = remember {
        Animatable(0f)
    }

    LaunchedEffect(circleSize) {
        BadgesSceneEffect(
            onTranslate = onTranslate,
            size = pagerWidth,
            alpha = alpha,
            startOffset = startOffset,
            endOffset = endOffset
        )
    }

    // This relaunches on each change of animate and cancels the previous run, and it animates the
    // same alpha as the circleSize effect.
    LaunchedEffect(animate) {
        ProgramTransitionBadgesSceneEffect(
            animate = animate,
            onBadgesChanged = onTranslate,
            size = size,
            startOffset = startSize,
            endOffset = endSize,
            alpha = alpha
        )
    }


    Column(
        modifier = modifier.padding(top = Dimens.sizeThirtyTwo),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title.highlightSubstring(
                substring = highlight,
                style = ThemeLocals.LocalAccentTypography.current.titleMedium.spanStyle
            ),
            modifier = Modifier
                .graphicsLayer(alpha = alpha.value),
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTypography.current.titleMedium
        )

        BadgesGroupedAnimated(
            modifier = Modifier
                .padding(top = Dimens.spacingTinyAlias, bottom = Dimens.sizeThirtyTwo)
                .fillMaxWidth(),
            animate = animate,
            badges = badgeImages,
            circleSize = circleSize
        )
    }

}
