/*
 * Runs a guided walkthrough over the screen content. It composes the caller's content with a
 * WalkthroughScope bound to the view model. While the view model reports visible, it opens a
 * focusable popup that dims everything except the current step's target and places a step card
 * above or below that target. Highlights are looked up by step id. When a target isn't registered
 * yet and a list state exists, the list is scrolled one item per recomposition until the target
 * appears. A step with no usable highlight or bounds ends the walkthrough through finish().
 */
package app.walkthrough

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.translate
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.WindowInsetsCompat
import app.walkthrough2.Highlight
import app.walkthrough.theme.WalkthroughDimens
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.button.IconButton
import app.ui.util.dpToPx
import app.ui.util.pxToDp
import kotlinx.coroutines.launch

@Composable
fun WalkthroughScreen(
  modifier: Modifier = Modifier,
  viewModel: WalkthroughViewModel,
  content: @Composable WalkthroughScope.() -> Unit
) {
  val coroutineScope = rememberCoroutineScope()
  // Keyed on the view model, so the same scope survives recompositions and a new one is built only
  // when the view model changes.
  val scope = remember(viewModel) { WalkthroughScope(viewModel) }
  val currentContent by rememberUpdatedState(content)
  // The content is composed before the popup, so the real screen stays drawn underneath the
  // overlay.
  currentContent(scope)
  val overlayColor = LocalColors.current.overlay

  if (viewModel.isVisible.value) {
    Popup(properties = PopupProperties(focusable = true)) {
      // The Canvas writes this value when it draws, and the scroll check and card layout read it,
      // so it is 0 until the first draw.
      val screenHeight = remember { mutableFloatStateOf(0f) }
      val activity = LocalActivity.current
      // Falls back to 0 when there is no activity or no insets. Target bounds are shifted up by
      // this height, so the hole and the card line up inside the popup.
      val statusBarHeight = if (activity?.window?.decorView?.rootWindowInsets != null) {
        WindowInsetsCompat.toWindowInsetsCompat(activity.window.decorView.rootWindowInsets)
          .getInsets(WindowInsetsCompat.Type.statusBars()).top.toFloat()
      } else {
        0f
      }
      val density = LocalDensity.current
      // Turns the Material bottom-navigation height from pixels into dp and back to pixels. For
      // example, 168px at density 3 becomes 56.dp, which converts back to 168px.
      val bottomBarHeight = dpToPx((LocalResources.current.getDimension(com.google.android.material.R.dimen.design_bottom_navigation_height) / density.density).dp)
      // Index of the list item to scroll to while the current step's target is not laid out yet
      val scrollIndex = remember { mutableIntStateOf(0) }
      val listState = viewModel.listState

      // Restarts the item scan from the first item whenever the step changes.
      LaunchedEffect(viewModel.currentStep) {
        scrollIndex.intValue = 0
      }

      // Read so that newly registered highlights trigger a recomposition
      viewModel.highlightsVersion.intValue
      // Null when there is no current step or no highlight is registered under its id.
      val highlight = viewModel.currentStep?.let { viewModel.highlights[it.id] }

      if (highlight == null && listState != null) {
        // Scroll through the list until the target of the current step shows up
        if (listState.canScrollForward) {
          coroutineScope.launch {
            listState.scrollToItem(scrollIndex.intValue, 0)
          }
          // Changing this state schedules another recomposition, so the next pass scrolls to the
          // following item until the target registers.
          scrollIndex.intValue += 1
        } else {
          // The list has ended and the target never appeared, so the walkthrough stops.
          viewModel.finish()
        }
        return@Popup
      }
      // Without a list there is nothing to scroll, so a missing target ends the walkthrough.
      if (highlight == null) {
        viewModel.finish()
        return@Popup
      }

      if (listState != null) {
        val bounds = (highlight as? Highlight.ComponentHighlight)?.bounds
        if (bounds != null) {
          // Target is hidden behind the bottom bar: scroll it into view
          if (bounds.bottomLeft.y > screenHeight.floatValue - bottomBarHeight) {
            coroutineScope.launch {
              listState.scrollBy(bounds.bottom - bounds.top)
            }
          }
        }
      }

      Box(modifier = modifier) {
        // Dimmed overlay with a hole over the highlighted target
        Canvas(Modifier.fillMaxSize()) {
          // Stores the canvas height for the below-or-above decision in the card layout.
          screenHeight.floatValue = size.height
          val path = Path()
          when (highlight) {
            is Highlight.ComponentHighlight -> {
              val radius = highlight.radius.toPx()
              val bounds = highlight.bounds
              if (bounds == null) {
                viewModel.finish()
              } else {
                val cornerRadius = CornerRadius(radius, radius)
                path.addRoundRect(RoundRect(bounds, cornerRadius).translate(Offset(0f, -statusBarHeight)))
              }
            }
            is Highlight.BottomNavigationMenuHighlight -> {
              val radius = WalkthroughDimens.highlightRadius
              // Draws a circle of highlightRadius centred on xOffset and one radius above the
              // bottom edge, so it touches the bottom of the screen.
              path.addOval(
                Rect(
                  center = Offset(highlight.xOffset, size.height - radius.toPx()),
                  radius = radius.toPx()
                )
              )
            }
          }
          // The Difference clip fills the overlay everywhere except inside the path, which leaves
          // the hole.
          clipPath(path, ClipOp.Difference) {
            drawRect(color = overlayColor, size = size)
          }
        }

        val verticalPadding = remember { mutableFloatStateOf(0f) }
        val isArrowOnTop = remember { mutableStateOf(true) }
        // The height comes from the layout coordinates, while the top comes from bounds.
        val targetHeight = if (highlight is Highlight.ComponentHighlight) highlight.layoutCoordinates.size.height else 0

        val targetTop = when (highlight) {
          is Highlight.ComponentHighlight -> {
            val bounds = highlight.bounds
            if (bounds == null) {
              viewModel.finish()
              return@Popup
            }
            // Uses the same status-bar shift as the hole in the overlay.
            bounds.topCenter.y - statusBarHeight
          }
          is Highlight.BottomNavigationMenuHighlight -> {
            val currentDensity = LocalDensity.current
            // For the bottom navigation, the target's top is the top edge of the bar.
            screenHeight.floatValue -
              dpToPx((LocalResources.current.getDimension(com.google.android.material.R.dimen.design_bottom_navigation_height) / currentDensity.density).dp)
          }
        }

        val arrowOffset = when (highlight) {
          is Highlight.ComponentHighlight -> {
            // The arrow points at the target's horizontal centre, given in dp.
            highlight.bounds?.center?.x?.let { pxToDp(it) } ?: run {
              viewModel.finish()
              return@Popup
            }
          }
          is Highlight.BottomNavigationMenuHighlight -> pxToDp(highlight.xOffset)
        }

        val step = viewModel.currentStep
        if (step != null) {
          AppNavigationBar(
            modifier = Modifier
              .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The measured height includes the top and bottom padding, so take it off.
                val cardHeight = placeable.height - 2 * verticalPadding.floatValue
                // Show the card below the target when it fits, else above it
                val fitsBelow = targetTop + targetHeight + cardHeight <= screenHeight.floatValue
                // True when the card sits below the target.
                isArrowOnTop.value = fitsBelow
                // Reused as the card's vertical offset. For example, with top 400, height 100,
                // card 300 and screen 2000: 800 ≤ 2000, so the padding is 500. With top 1800 the
                // card doesn't fit below, so the padding is 1500.
                verticalPadding.floatValue = if (fitsBelow) {
                  targetTop + targetHeight
                } else {
                  (targetTop - cardHeight).coerceAtLeast(0f)
                }
                // Placed at the origin; the padding supplies the offset, and a change to
                // verticalPadding triggers another layout pass.
                layout(placeable.width, placeable.height) {
                  placeable.place(0, 0)
                }
              }
              .padding(vertical = pxToDp(verticalPadding.floatValue)),
            currentStep = step,
            horizontalOffsetDp = arrowOffset,
            pageIndex = viewModel.currentStepIndex.value,
            pageCount = viewModel.steps.value.size,
            canGoBack = !isArrowOnTop.value,
            onNextButtonClick = viewModel::next,
            onBackButtonClick = viewModel::previous
          )
        }

        // Ends the walkthrough from any step.
        IconButton(
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(Dimens.closeButtonPadding)
            .size(Dimens.closeButtonSize),
          iconResId = 2131231289,
          iconSize = Dimens.closeIconSize,
          iconTint = LocalColors.current.iconPrimary,
          isEnabled = true,
          onButtonClick = { viewModel.finish() }
        )
      }
    }
  }
}
