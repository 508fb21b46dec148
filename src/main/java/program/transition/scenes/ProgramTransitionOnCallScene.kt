/*
 * Shows an on-call scene (an image above a centred title and subtitle) whose whole content fades
 * in and out through one Animatable used as the alpha. When it first composes, and again whenever
 * `size` changes, it reports two ProgramTransitionPage values to `translateCircle`. It then waits
 * 250 ms and fades in over 550 ms. Once `enabled` is true, a separate effect waits 250 ms and
 * fades the scene back out.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.util.dpToPx
import kotlinx.coroutines.delay
import program.transition.layout.LocalLayoutWeights
import program.transition.model.ProgramTransitionPage

@Composable
fun ProgramTransitionOnCallScene(
    modifier: Modifier,
    enabled: Boolean,
    title: String,
    subtitle: String,
    size: DpSize,
    translateCircle: (List<ProgramTransitionPage>) -> Unit,
) {
    // Circle radius in pixels is 80% of the scene height; for example, a 200 dp tall scene at
    // density 1 gives 160 px.
    val radius = dpToPx(size.height * 0.8f)
    // Moves the centre half a radius left of the horizontal middle; at density 1 with a 400×200 dp
    // size, this gives 400/2 − 160/2 = 120 px.
    val centerX = dpToPx(size.width) / 2 + -(radius / 2)
    val centerY = dpToPx(size.height) * 0.3f
    // Starts at 0 so the scene is invisible until the entry effect animates it to 1.
    val scale = remember { Animatable(0f) }

    // Keyed on `size`, so a new size cancels any running entry sequence and starts it again with
    // the recomputed circle.
    LaunchedEffect(size) {
        translateCircle(
            listOf(
                ProgramTransitionPage(),
                ProgramTransitionPage(radius, Offset(centerX, centerY))
            )
        )
        // The fade-in starts only after this pause, once the circle targets have been handed to
        // the caller.
        delay(250)
        scale.animateTo(1f, tween(550))
    }

    // Also runs on first composition; a false value does nothing, so only true starts the
    // fade-out.
    LaunchedEffect(enabled) {
        if (enabled) {
            delay(250)
            // If the entry sequence is still animating, this call interrupts it, because a newer
            // `animateTo` on the same Animatable cancels the one in progress.
            scale.animateTo(0f, tween(550))
        }
    }

    // The animated value is used only as alpha, so the content fades rather than changing size.
    Column(
        modifier = modifier.then(
            Modifier.graphicsLayer(
                alpha = scale.value
            )
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and text areas split the available height using the weights from
        // LocalLayoutWeights.
        Column(
            modifier = Modifier.weight(LocalLayoutWeights.current.iconWeight).fillMaxSize(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_on_call),
                contentDescription = null,
                Modifier.fillMaxSize(1f),
                contentScale = ContentScale.Fit,
            )
        }
        Column(
            modifier = Modifier.weight(LocalLayoutWeights.current.textWeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                title,
                Modifier.padding(
                    start = Dimens.sizeSixteen,
                    top = Dimens.sizeSixtyFourAlias,
                    end = Dimens.sizeSixteen
                ),
                ThemeLocals.appColors.current.text,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.current.headlineSmall
            )
            Text(
                subtitle,
                Modifier.padding(Dimens.sizeSixteen),
                ThemeLocals.appColors.current.text,
                textAlign = TextAlign.Center,
                style = ThemeLocals.secondaryTypography.current.bodyMedium
            )
        }
    }
}
