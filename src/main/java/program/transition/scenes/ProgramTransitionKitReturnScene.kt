/*
 * Shows a return scene that fades in after a delay, then places circles relative to where its
 * image ended up on screen. The image reports its root position and height into two float states.
 * Each report recomposes the scene, which recomputes the end size and offsets from those states.
 * Once the top is known, a second effect passes those values to
 * ProgramTransitionKitReturnSceneItemsEffect, which calls translateCircle with a two-item list.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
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
public fun ProgramTransitionKitReturnScene(
  modifier: Modifier = Modifier,
  reversed: Boolean,
  topText: String,
  bottomText: String,
  sizeTransitionSpec: DpSize,
  translateCircle: (List<ProgramTransitionKitCircle>) -> Unit,
) {
  // Both stay 0 until the image is first positioned. Because they are state, writing them from the
  // layout callback triggers recomposition.
  val imageTop = remember { mutableFloatStateOf(0f) }
  val imageHeight = remember { mutableFloatStateOf(0f) }

  // Worked example: an image 400 px tall at root y 200 px gives an end height of 420, an end width
  // of 210, and a yAddOn of 200 + 200 - 210 = 190. xAddOn is half the scene width in pixels minus
  // 210.
  val currentEndHeight = imageHeight.floatValue * 1.05f
  val currentEndWidth = currentEndHeight / 2f
  val xAddOn = dpToPx(sizeTransitionSpec.width) / 2f + -currentEndWidth
  val yAddOn = imageHeight.floatValue / 2f + imageTop.floatValue - currentEndWidth

  val alphaTransitionState = remember { Animatable(0f) }
  // Only the fade block is remembered here, and it is relaunched only when sizeTransitionSpec
  // changes.
  LaunchedEffect(
    key1 = sizeTransitionSpec,
    block = remember(alphaTransitionState) {
      ProgramTransitionKitReturnSceneFadeEffect(alphaTransitionState)
    },
  )
  Column(
    modifier = modifier.graphicsLayer(alpha = alphaTransitionState.value),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Column(
      modifier = Modifier.weight(LocalSceneDimensions.current.imageWeight).fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(2131231818),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth(LocalSceneDimensions.current.imageWidthFraction)
          .onGloballyPositioned { coordinates ->
            imageTop.floatValue = coordinates.positionInRoot().y
            // The callback sits before the padding modifier, so this height and the top include
            // the section padding around the image.
            imageHeight.floatValue = coordinates.size.height.toFloat()
          }
          .padding(Spacing.section),
        contentScale = ContentScale.Fit,
      )
    }
    Column(
      modifier = Modifier.weight(LocalSceneDimensions.current.textWeight),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = topText,
        modifier = Modifier.padding(start = Spacing.gutter, top = Spacing.textTop, end = Spacing.gutter),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTitleTypography.current.title,
      )
      Text(
        text = bottomText,
        modifier = Modifier.padding(Spacing.gutter),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalBodyTypography.current.bodySmall,
      )
    }
  }
  // The circle is only placed once the image has been positioned
  if (imageTop.floatValue == 0f) return

  // This effect first runs on the recomposition after the image reports a nonzero top. Later
  // offset changes rebuild the remembered block but do not relaunch it unless sizeTransitionSpec
  // also changes.
  LaunchedEffect(
    key1 = sizeTransitionSpec,
    block = remember(translateCircle, xAddOn, yAddOn, currentEndHeight) {
      ProgramTransitionKitReturnSceneItemsEffect(translateCircle, xAddOn, yAddOn, currentEndHeight)
    },
  )
}
