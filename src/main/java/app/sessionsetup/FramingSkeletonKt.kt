/*
 * Draws the framing scanner overlay. An Animatable moves a scan line linearly from barRange.yStart
 * to barRange.yEnd over barRange.durationMillis. While not enabled, its value drives the skeleton
 * overlay's lineProgress, and when the user is also near the target it places two guide images at
 * the current scan height. All geometry is in pixels, taken from the bar width, and is converted
 * with pxToDp only when applied to modifiers.
 */
package app.sessionsetup

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R
import app.util.pxToDp
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.cv.session.ui.components.SkeletonData
import com.talratix.guarda.cv.session.ui.components.SkeletonOverlay
import com.talratix.sessionmanager.inference.TrackingState

private const val HEAD_BAR_HEIGHT_RATIO: Float = 0.21088147f
private const val HEAD_BAR_INNER_SIZE_RATIO: Float = 0.5839795f

@Composable
private fun FramingGuideIcons(barRange: FramingScanner.BarRange, scanRange: Float, padding: Modifier) {
  // Example with a bar 100 px wide: sideBarWidth is about 16.7, height is about 171.2,
  // topBarYOffset is about 35.6 and topBarHeight is about 36.1.
  val width = (barRange.xEnd - barRange.xStart).toFloat()

  val sideBarWidth = width * 0.16666667f

  // Dividing by a ratio below 1 makes height larger than the bar width. The top image is given
  // this as its width, and it is shifted left by half the difference so that it sits centred over
  // the bar.
  val height = width / HEAD_BAR_INNER_SIZE_RATIO
  val topBarYOffset = (height - width) / 2
  // The top image's bottom edge ends half a side-bar width below scanRange, and the side image
  // starts half a side-bar width above it, so the two overlap around the scan line.
  val topBarHeight = height * HEAD_BAR_HEIGHT_RATIO

  Box(
      modifier = padding.fillMaxSize(),
      contentAlignment = Alignment.TopStart,
  ) {

    // Top bar
    Image(
        painter = painterResource(R.drawable.sessionsetup_guide_icon_top),
        contentDescription = null,
        modifier =
            Modifier.offset(
                    x = (barRange.xStart - topBarYOffset).pxToDp(),
                    y = (scanRange - topBarHeight + sideBarWidth / 2).pxToDp(),
                )
                .width(height.pxToDp())
                .height(topBarHeight.pxToDp()),
        contentScale = ContentScale.Fit,
    )

    // Side bar
    Image(
        painter = painterResource(R.drawable.sessionsetup_guide_icon_side),
        contentDescription = null,
        modifier =
            Modifier.offset(
                    x = barRange.xStart.toFloat().pxToDp(),
                    y = (scanRange - sideBarWidth / 2).pxToDp(),
                )
                .width(sideBarWidth.pxToDp())
                .height(width.pxToDp()),
        contentScale = ContentScale.Fit,
    )
  }
}

@SuppressLint("NewApi")
@Composable
internal fun FramingScannerOverlay(
    barRange: FramingScanner.BarRange,
    skeletonData: SkeletonData?,
    landmarkVisualizationModel: LandmarkVisualizationModel?,
    trackingState: TrackingState,
    enabled: Boolean,
    nearTarget: Boolean,
) {

  // Because this has no key, a new barRange during the same composition does not reset the start
  // value. The value is only rebuilt when the overlay re-enters composition.
  val scanRange = remember { Animatable(barRange.yStart.toFloat()) }

  // The animation runs once per entry into composition, and its target and duration come from the
  // barRange seen at launch. When the scan reaches yEnd, it stays there.
  LaunchedEffect(Unit) {
    scanRange.animateTo(
        targetValue = barRange.yEnd.toFloat(),
        animationSpec = tween(durationMillis = barRange.durationMillis, easing = LinearEasing),
    )
  }

  // While enabled, lineProgress is null and the scan value is not passed on; otherwise the overlay
  // receives the current y position in pixels.
  @Suppress("MagicNumber")
  SkeletonOverlay(
      skeletonData = skeletonData,
      landmarkVisualizationModel = landmarkVisualizationModel,
      trackingState = trackingState,
      modifier = Modifier.fillMaxSize(),
      lineProgress = if (enabled) null else scanRange.value,
  )

  // Icons in the guide spaces defined by the bar positions
  if (!enabled && nearTarget) FramingGuideIcons(barRange, scanRange.value, Modifier)
}
