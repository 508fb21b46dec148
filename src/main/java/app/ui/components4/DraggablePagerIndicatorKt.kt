/*
 * Draws a two-item horizontal indicator whose thumb spans half the width and moves between two
 * pages, either by dragging or by tapping a label. An AnchoredDraggableState, either passed in or
 * built here, anchors page 0 at offset 0 and page 1 at half the measured row width. The thumb is
 * shifted by the state's offset. A launched effect watches that offset and writes the settled page
 * into selectedPage and onPageChange, and the crossfade then swaps each label's icon. Tapping a
 * label runs its callback and animates the state to that label's page.
 */
package app.ui.components4

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.ui.dimens11.Dimens
import divider.AppDivider
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Draws the thumb: the width argument becomes the spacer's height, and because padding comes
 * before background the thumb colour is inset horizontally inside whatever width the caller's
 * modifier gives.
 */
@Composable
fun PagerIndicatorPadding(modifier: Modifier, width: Dp) {
    Spacer(
        modifier = modifier
            .height(width)
            .padding(horizontal = Dimens.itemPadding)
            .background(LocalAppColors.current.indicatorThumb, LocalAppShapes.current.itemShape)
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DraggablePagerIndicator(
    modifier: Modifier = Modifier,
    firstItemTestTag: String? = null,
    lastItemTestTag: String? = null,
    contentPadding: PaddingValues = PaddingValues(),
    height: Dp = Dimens.indicatorHeight,
    thumbHeight: Dp = Dimens.indicatorThumbHeight,
    backgroundColor: Color = LocalAppColors.current.indicatorBackground,
    positionalThreshold: Float = 0.5f,
    velocityThreshold: Dp = Dimens.indicatorVelocityThreshold,
    indicatorFirstItemName: String,
    indicatorLastItemName: String,
    firstItemIcons: Pair<Int, Int>? = null,
    lastItemIcons: Pair<Int, Int>? = null,
    initialPage: Int = 0,
    enabled: Boolean = true,
    state: AnchoredDraggableState<Int>? = null,
    onFirstItemClick: (() -> Unit)? = null,
    onLastItemClick: (() -> Unit)? = null,
    onPageChange: ((Int) -> Unit)? = null
) {
    // Converted once per composition with the current density; the remembered state's lambda
    // captures the value from the composition that created it.
    val velocityThresholdPx = with(LocalDensity.current) { velocityThreshold.toPx() }
    val coroutineScope = rememberCoroutineScope()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // A state handed in by the caller wins over the internally created one
    val draggableState = state ?: remember {
        // With anchors 0 and width/2, a 400 px row gives a distance of 200, so a threshold of 0.5
        // means a slow drag must pass 100 px to settle on the other page.
        AnchoredDraggableState(
            initialValue = initialPage,
            positionalThreshold = { distance -> distance * positionalThreshold },
            velocityThreshold = { velocityThresholdPx },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
    // True while the state runs a settle or animateTo animation; the collector reports pages only
    // while this holds.
    val isScrolling = remember { derivedStateOf { draggableState.isAnimationRunning } }
    // Starts at initialPage and afterwards changes only through the scroll collector.
    val selectedPage = remember { mutableIntStateOf(initialPage) }
    // For the first item, pair.first is the icon for page 0 and pair.second for page 1; for the
    // last item it is the other way round, so second is shown on page 0.
    val firstItemIcon = remember { mutableStateOf(firstItemIcons?.first) }
    val lastItemIcon = remember { mutableStateOf(lastItemIcons?.second) }
    // The first label animates to page 0 and the last to page 1, matching the anchor keys set in
    // onSizeChanged.
    val onFirstItemClickAnimated =
        onIndicatorItemClickAnimatePageTo(onFirstItemClick, coroutineScope, draggableState, 0)
    val onLastItemClickAnimated =
        onIndicatorItemClickAnimatePageTo(onLastItemClick, coroutineScope, draggableState, 1)

    // Swaps the item icons whenever the selected page changes
    Crossfade(targetState = selectedPage.intValue) { page ->
        firstItemIcon.value = if (page == 0) firstItemIcons?.first else firstItemIcons?.second
        lastItemIcon.value = if (page == 0) lastItemIcons?.second else lastItemIcons?.first
    }

    // Keyed on the state instance, so collection restarts against a new state if the caller passes
    // a different one.
    LaunchedEffect(draggableState) {
        IndicatorScrollEffect(positionalThreshold, selectedPage, draggableState, onPageChange, isScrolling)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .height(height)
            .background(backgroundColor, LocalAppShapes.current.containerShape)
    ) {
        // The thumb starts at the left edge, takes half the box width, and is moved right by the
        // state's pixel offset; it is draggable itself, so grabbing it drives the same state as
        // the row.
        PagerIndicatorPadding(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(0.5f)
                .offset {
                    // The offset is NaN until anchors exist, for example before the first
                    // onSizeChanged, so the NaN check keeps the thumb at x = 0 in that case.
                    val offset = draggableState.offset
                    IntOffset(if (offset.isNaN()) 0 else offset.roundToInt(), 0)
                }
                .anchoredDraggable(draggableState, Orientation.Horizontal, enabled = enabled),
            width = thumbHeight
        )
        // The row is draggable too, so a drag starting on either label moves the thumb; it also
        // supplies the size the anchors are built from.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .anchoredDraggable(draggableState, Orientation.Horizontal, enabled = enabled)
                .onSizeChanged { size ->
                    draggableState.updateAnchors(
                        DraggableAnchors {
                            // Example: a row 400 px wide gives anchors 0 and 200, and 200 is also
                            // the thumb's width, so page 1 puts the thumb exactly over the right
                            // label.
                            0 at 0f
                            1 at size.width / 2f
                        }
                    )
                }
        ) {
            // Equal weights split the row in half, so each label sits under one thumb position.
            IndicatorLabel(
                Modifier.weight(1f),
                firstItemTestTag,
                indicatorFirstItemName,
                firstItemIcon.value,
                onFirstItemClickAnimated
            )
            IndicatorLabel(
                Modifier.weight(1f),
                lastItemTestTag,
                indicatorLastItemName,
                lastItemIcon.value,
                onLastItemClickAnimated
            )
        }
    }
}

// Runs the item's click callback and animates the indicator to the given page
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun onIndicatorItemClickAnimatePageTo(
    onClick: (() -> Unit)?,
    coroutineScope: CoroutineScope,
    state: AnchoredDraggableState<Int>,
    page: Int
): () -> Unit = remember {
    {
        // The caller's callback runs first; launch returns at once, so the click handler does not
        // wait for the animation.
        onClick?.invoke()
        coroutineScope.launch { ScrollToPageEffect(state, page) }
    }
}

/**
 * Draws a divider with the same spacing above and below it and horizontal padding on both sides.
 */
@Composable
fun IndicatorSeparator() {
    Column(modifier = Modifier.wrapContentWidth()) {
        Spacer(Modifier.height(Dimens.separatorSpacing))
        AppDivider(
            modifier = Modifier.padding(horizontal = Dimens.separatorSpacing),
            thickness = Dimens.separatorThickness
        )
        Spacer(Modifier.height(Dimens.separatorSpacing))
    }
}

/**
 * Draws a centred, optional icon and a single ellipsised line of text; the test tag is applied
 * only when given, and clipping comes before clickable so the ripple stays inside the item shape.
 */
@Composable
fun IndicatorLabel(modifier: Modifier, testTag: String?, text: String, iconRes: Int?, onClick: () -> Unit) {
    Row(
        modifier = (if (testTag != null) modifier.testTag(testTag) else modifier)
            .fillMaxHeight()
            .padding(Dimens.itemPadding)
            .background(Color.Transparent, LocalAppShapes.current.itemShape)
            .clip(LocalAppShapes.current.itemShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple()
            ) { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws the icon only when a resource id is present, with an empty content description.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.padding(end = Dimens.iconEndPadding)
            )
        }
        Text(
            text = text,
            color = LocalAppColors.current.indicatorLabel,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.label
        )
    }
}
