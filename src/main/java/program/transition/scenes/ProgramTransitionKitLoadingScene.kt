/*
 * Builds a loading scene whose content fades in with one Animatable while its title, image and
 * bottom text slide into place by offsets tied to that same alpha. Pixel radii, widths and heights
 * are derived from the scene size. Those values, translateCircle and the Animatable go to two
 * LaunchedEffect blocks: one is keyed on the size and the other on reversed. The layout splits
 * into an image column and a text box, weighted by LocalSceneDimensions.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import circles.ProgramTransitionKitCircle
import density.dpToPx
import dimensions.LocalSceneDimensions
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
public fun ProgramTransitionKitLoadingScene(
  modifier: Modifier,
  reversed: Boolean,
  topText: String,
  bottomText: String,
  sizeTransitionSpec: DpSize,
  translateCircle: (List<ProgramTransitionKitCircle>) -> Unit,
) {
  // Nothing is shown until the scene has a width
  if (sizeTransitionSpec.width == Spacing.none) return

  // Radii come from the width: for a 400 dp width the start radius is dpToPx(640 dp) and the end
  // radius is dpToPx(-120 dp), a negative value.
  val currentStartRadius = dpToPx(sizeTransitionSpec.width * 1.6f)
  val currentEndRadius = dpToPx(sizeTransitionSpec.width * -0.3f)
  val currentStartWidth = dpToPx(sizeTransitionSpec.height * 0.6f + Spacing.section)
  val currentStartHeight = dpToPx(sizeTransitionSpec.width * 0.45f) + dpToPx(sizeTransitionSpec.width)
  val halfHeight = dpToPx(sizeTransitionSpec.height * 0.5f)
  val currentEndWidth = dpToPx(sizeTransitionSpec.width / 2) + halfHeight
  val currentEndHeight = dpToPx(sizeTransitionSpec.height)

  // Equals half the width in pixels, since the leading -0.0f adds nothing.
  val yAddOn = -0.0f + dpToPx(sizeTransitionSpec.width) / 2f
  // Starts at 0, so the scene is invisible and every slide offset is at its full distance until
  // the value moves toward 1. Both effects receive this same instance.
  val alphaTransitionState = remember { Animatable(0f) }
  // Remembering the block keeps one instance while its inputs stay equal. LaunchedEffect restarts
  // only when sizeTransitionSpec changes, so a new block alone does not relaunch it.
  // translateCircle is not a remember key.
  LaunchedEffect(
    key1 = sizeTransitionSpec,
    block = remember(currentEndRadius, currentStartWidth, currentStartRadius, alphaTransitionState) {
      ProgramTransitionKitLoadingSceneAnimation(
        translateCircle,
        currentEndRadius,
        currentStartWidth,
        currentStartRadius,
        alphaTransitionState,
      )
    },
  )
  // Relaunched whenever reversed flips, which cancels the running block and starts one built from
  // the current values.
  LaunchedEffect(
    key1 = reversed,
    block = remember(reversed, yAddOn, currentEndHeight, currentStartHeight, currentEndWidth, alphaTransitionState) {
      ProgramTransitionIntroSceneBadgesEffectPlaceholder(
        reversed,
        translateCircle,
        yAddOn,
        currentEndHeight,
        currentStartHeight,
        currentEndWidth,
        alphaTransitionState,
      )
    },
  )
  Column(
    modifier = modifier.graphicsLayer(alpha = alphaTransitionState.value),
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().weight(LocalSceneDimensions.current.imageWeight),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(modifier = Modifier.size(Spacing.section))

      Text(
        text = topText,
        modifier = Modifier.graphicsLayer(
          translationY = if (reversed) {
            0f
          } else {
            // When not reversed, the title starts 15% of the height above its place and reaches 0
            // at alpha 1. For a height of 800 dp it starts at -dpToPx(120 dp).
            dpToPx(sizeTransitionSpec.height) * 0.15f * -(1f - alphaTransitionState.value)
          },
        ),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTitleTypography.current.headline,
      )
      Spacer(modifier = Modifier.size(Spacing.gutter))
      Image(
        painter = painterResource(2131231816),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .padding(bottom = Spacing.section)
          .graphicsLayer(
            translationY = if (reversed) {
              // When reversed, the image starts half as far, 7.5% of the height above its place.
              // Otherwise it starts 15% below and rises.
              dpToPx(sizeTransitionSpec.height) / 2f * 0.15f * -(1f - alphaTransitionState.value)
            } else {
              dpToPx(sizeTransitionSpec.height) * 0.15f * (1f - alphaTransitionState.value)
            },
          ),
        contentScale = ContentScale.Fit,
      )
    }
    Box(
      modifier = Modifier.weight(LocalSceneDimensions.current.textWeight),
      contentAlignment = Alignment.Center,
    ) {
      // The bottom text starts this far below its place whatever reversed is, and rises as alpha
      // climbs to 1.
      val bottomTextOffset = dpToPx(sizeTransitionSpec.height) * 0.15f
      Text(
        text = bottomText,
        modifier = Modifier
          .padding(start = Spacing.gutter, top = Spacing.textTop, end = Spacing.gutter)
          .graphicsLayer(translationY = (1f - alphaTransitionState.value) * bottomTextOffset),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalBodyTypography.current.body,
      )
    }
  }
}
