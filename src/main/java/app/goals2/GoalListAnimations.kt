/*
 * Renders the remaining goals as a stack of cards with the first goal in front and deeper cards
 * lower and narrower. When the animation starts, the front card fades and slides away while the
 * others move up one step. animatedGoalList computes each card's offset, depth and visibility and
 * passes them to animatedGoalItem, which wraps AnimatedGoalContent in AnimatedVisibility. GoalCard
 * reports its top spacer height through a callback, and that shared state sets the circle's
 * vertical center.
 */
package app.goals2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.dimens.GoalDimens
import goals.PersonalGoal
import app.image.RemoteImage
import app.motion.animateFloatValue
import app.shapes.CornerRadii
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.units.dpToPx
import app.units.intPxToDp
import app.units.pxToDp
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Stack of goal cards, laid out from the last goal to the first; each card is offset and
 * narrowed by its depth in the stack.
 *
 * @param modifier Modifier for the stack
 * @param size Size of the front card
 * @param stackStep Vertical step between stacked cards
 * @param goalCount Total number of goals, used to number the cards
 * @param startAnimation Whether the front card is leaving, and the value handed to each card's slide-out
 * @param goals The goals to display
 */
@Composable
fun animatedGoalList(
    modifier: Modifier,
    size: DpSize,
    stackStep: Dp = GoalDimens.stackOffsetStep,
    goalCount: Int,
    startAnimation: Pair<Boolean, Int>,
    goals: List<PersonalGoal>,
) {
    // The first value switches every card to its post-advance targets. The second value is passed
    // to each card's exit slide as a multiple of the card width.
    val isStarted = startAnimation.first

    val brush = Brush.linearGradient(
        0f to LocalAppColors.current.goalGradientStart,
        1f to LocalAppColors.current.goalGradientEnd,
    )
    // The circle center lies circleOffsetX left of the card's left edge, so its right edge reaches
    // the card's horizontal middle. For a width of 300dp: radius 519dp, offset 369dp, right edge
    // at -369 + 519 = 150dp.
    val circleRadius = size.width * 3.46f / 2f
    val circleOffsetX = circleRadius - size.width / 2f
    // These scale with card height. For a height of 400dp: topInset 12dp, image 144dp, counter gap
    // 6dp.
    val topInset = size.height * 0.03f
    val imageSize = size.height * 0.36f
    val counterSpacing = size.height * 0.015f

    // Written by every GoalCard's spacer callback and shared by all cards, so whichever reports
    // last sets the value for every card. It starts at 0, and reading it here recomposes the list
    // once the real height arrives.
    val spacerHeightPx = remember { mutableIntStateOf(0) }
    val circleCenterY = intPxToDp(spacerHeightPx.intValue) + imageSize + topInset

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (goals.isNotEmpty()) {
            // Reverse iteration composes the last goal first, so it is drawn lowest in the Box and
            // the first goal ends up on top. itemIndex restores the original position; for
            // example, with 5 goals the first pass has itemIndex 4.
            goals.asReversed().forEachIndexed { index, goal ->
                val itemIndex = goals.lastIndex - index
                // Numbering treats goals as the tail of goalCount goals. With goalCount 10 and 3
                // goals, itemIndex 0 shows 8/10.
                val goalNumber = goalCount - goals.size + itemIndex + 1

                // The front card is the one equal to goals.first() and hides once the animation
                // starts. Every other card shows only up to itemIndex 3.
                val lastItem = goal == goals.first()
                val isItemBehindStack = itemIndex > 2
                val shouldShowItem = if (lastItem) !isStarted else itemIndex <= 3

                // Before start, itemIndex 0, 1 and 2 sit 0, 1 and 2 steps down, and deeper cards
                // stay at 2 steps. After start each targets one step less, so the front goes to
                // -1, itemIndex 1 goes to 0, and itemIndex 3 stays at 2.
                var targetOffset = if (isItemBehindStack) {
                    dpToPx(stackStep * 2f)
                } else {
                    dpToPx(stackStep * itemIndex)
                }
                if (isStarted) {
                    targetOffset = dpToPx(stackStep * (itemIndex - 1))
                }
                val animatedOffset = animateFloatValue(
                    targetOffset,
                    tween(durationMillis = 500, easing = LinearEasing),
                    null
                )

                // Each depth level narrows the card by stackWidthStep, capped at 3. After start,
                // the depth is itemIndex - 1, so the leaving front card grows one step wider than
                // size.width and itemIndex 1 reaches full width.
                val depth = if (!isStarted) min(itemIndex, 3) else min(itemIndex - 1, 3)
                val animatedDepth = animateFloatValue(
                    depth.toFloat(),
                    tween(durationMillis = 500, easing = LinearEasing),
                    null
                )

                val cardSize = DpSize(
                    size.width - animatedDepth.value * GoalDimens.stackWidthStep,
                    size.height
                )
                val circleCenter = Offset(-dpToPx(circleOffsetX), dpToPx(circleCenterY))
                val circleRadiusPx = dpToPx(circleRadius)

                animatedGoalItem(
                    brush = brush,
                    offsetY = pxToDp(animatedOffset.value),
                    circleCenter = circleCenter,
                    circleRadius = circleRadiusPx,
                    size = cardSize,
                    visible = shouldShowItem,
                    slideCount = startAnimation.second,
                ) {
                    GoalCard(
                        modifier = Modifier,
                        goalCounter = "$goalNumber/$goalCount",
                        goalDescription = goal.description,
                        imageSize = imageSize,
                        counterSpacing = counterSpacing,
                        imageUrl = goal.imageUrl,
                        spacerHeight = { spacerHeightPx.intValue = it },
                    )
                }
            }
        }
    }
}

/**
 * Single goal card that fades and slides out when it stops being visible.
 */
@Composable
fun animatedGoalItem(
    modifier: Modifier = Modifier,
    borderColor: Color = LocalAppColors.current.cardBorder,
    borderWidth: Dp = GoalDimens.cardBorderWidth,
    shape: Shape = LocalAppShapes.current.card,
    shadowCornerRadius: Dp = CornerRadii.medium,
    backgroundColor: Color = LocalAppColors.current.cardBackground,
    shadowColor: Color = LocalAppColors.current.onCardBackground,
    shadowBlurRadius: Dp = GoalDimens.shadowBlurRadius,
    shadowAlpha: Float = 0.05f,
    shadowOffsetY: Dp = GoalDimens.shadowOffsetY,
    brush: Brush,
    offsetY: Dp,
    circleCenter: Offset,
    circleRadius: Float,
    size: DpSize,
    visible: Boolean,
    slideCount: Int,
    content: @Composable () -> Unit
) {
    // Falls to 0 when the card is hidden, over the same 500 ms as the fade, and is passed on as
    // State.
    val animatedShadowAlpha = animateFloatValue(
        if (visible) shadowAlpha else 0f,
        tween(durationMillis = 500, easing = LinearEasing),
        null
    )

    val density = LocalDensity.current
    // These are remembered without a key, so they keep the size from the first composition even as
    // the depth animation changes the card's width. The exit slide distance uses these values.
    val widthPx = remember { mutableFloatStateOf(with(density) { size.width.toPx() }) }
    val heightPx = remember { mutableFloatStateOf(with(density) { size.height.toPx() }) }

    val fadeExit = fadeOut(tween(durationMillis = 500, easing = LinearEasing))
    val slideSpec = tween<IntOffset>(durationMillis = 500, easing = LinearEasing)
    // Rebuilt only when slideCount changes, and it ignores its size argument. The card slides
    // slideCount widths sideways and one height up. For example, 900px wide, 1200px high and
    // slideCount -1 gives IntOffset(-900, -1200), while 0 slides straight up.
    val slideTarget = remember(slideCount) {
        { _: IntSize ->
            IntOffset(
                (widthPx.floatValue * slideCount).roundToInt(),
                -heightPx.floatValue.roundToInt()
            )
        }
    }

    // Only the exit is customised, so appearing cards use AnimatedVisibility's default enter. The
    // + operator runs the fade and the slide together.
    AnimatedVisibility(
        visible = visible,
        exit = fadeExit + slideOut(slideSpec, slideTarget),
    ) {
        AnimatedGoalContent(
            modifier = modifier,
            size = size,
            offsetY = offsetY,
            shadowAlpha = animatedShadowAlpha,
            shadowColor = shadowColor,
            shadowCornerRadius = shadowCornerRadius,
            shadowBlurRadius = shadowBlurRadius,
            shadowOffsetY = shadowOffsetY,
            shape = shape,
            backgroundColor = backgroundColor,
            borderWidth = borderWidth,
            borderColor = borderColor,
            brush = brush,
            circleCenter = circleCenter,
            circleRadius = circleRadius,
            content = content,
        )
    }
}

/**
 * Goal image with its counter and description, centered in a column.
 *
 * @param spacerHeight Receives the height in pixels of the spacer above the image
 */
@Composable
fun GoalCard(
    modifier: Modifier,
    goalCounter: String,
    goalDescription: String,
    imageSize: Dp,
    counterSpacing: Dp,
    imageUrl: String,
    spacerHeight: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights split the Column's leftover height 0.5 : 1 : 0.5 among the top spacer, the gap
        // under the image and the bottom spacer, so 200px left over gives 50, 100 and 50px.
        val topSpacerModifier = Modifier.weight(0.5f)
        // Remembered without a key, so the onSizeChanged modifier keeps one callback instance that
        // calls the spacerHeight from the first composition.
        val onSpacerSizeChanged = remember { { size: IntSize -> spacerHeight(size.height) } }
        Spacer(topSpacerModifier.onSizeChanged(onSpacerSizeChanged))

        RemoteImage(
            modifier = Modifier.size(imageSize),
            imageUrl = imageUrl,
            placeholder = GoalListComposables.EMPTY_GOAL_PLACEHOLDER,
        )

        Spacer(Modifier.weight(1f))

        Text(
            text = goalCounter,
            modifier = Modifier.padding(horizontal = Spacing.medium),
            color = LocalAppColors.current.onCardBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTitleTypography.current.title,
        )

        Spacer(Modifier.size(counterSpacing))

        // Setting both minLines and maxLines to 2 gives every description the same height, so the
        // weighted spacers and the reported spacer height do not depend on text length.
        Text(
            text = goalDescription,
            modifier = Modifier.padding(horizontal = Spacing.medium),
            color = LocalAppColors.current.onCardBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = LocalBodyTypography.current.body,
        )

        Spacer(Modifier.weight(0.5f))
    }
}
