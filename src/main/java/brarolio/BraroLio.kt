package brarolio

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.effects.shadowedBox
import dimens.BraroLioDimens
import extensions.orZero
import game.viewmodel.AnimationScaleObserver

/**
 * Keeps the points, drag offset and selected point in holders stored once per call site, and
 * rebuilds the fraction, release and effect handlers only when the inputs they capture change.
 * The caller's pathAnimated and selectedIndex give way to their defaults: the system's
 * animations setting and the middle point. Null colors give way to the theme's slider colours.
 */
@Composable
internal fun BraroLio(
    modifier: Modifier,
    colors: BraroLioColors?,
    pathAnimated: Boolean,
    selectedIndex: Int,
    pathStartIndex: Int,
    pathEndIndex: Int,
    onFraction: ((Float) -> Unit)?,
    onSelectedPointChanged: (BraroLioPoint, Int) -> Unit,
) {
    val context = LocalContext.current
    val resolvedColors = colors ?: LocalAppColors.current.braroLio
    val animated = remember(context) { !AnimationScaleObserver(context.contentResolver).state.value }
    // Default index is the middle of the point colours: 5 colours give 2, and 4 colours also
    // give 2.
    val resolvedIndex = resolvedColors.pointsColors.size / 2

    // Each holder is created once, so the zero offset and null selection apply once; later calls
    // reuse the same holders.
    val points = remember { mutableStateOf(emptyList<BraroLioPoint>()) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val selectedPoint = remember { mutableStateOf<Int?>(null) }

    // Built once and never rebuilt; it captures the offset, points and selected-point holders,
    // which are never replaced either. At a drag's end or cancel the point closest to the offset is
    // selected, and the effect below moves the offset onto it.
    val onDragReset = remember {
        {
            val closest = findClosestPoint(offset.value.packedValue, points.value)
            selectedPoint.value = closest?.let { points.value.indexOf(it) }
        }
    }

    val pointFraction = remember(pathStartIndex, pathEndIndex, onFraction) {
        FractionReporter(points, pathStartIndex, pathEndIndex, onFraction)
    }

    // The slider's handlers report the index first and the point second, both null when there
    // are no points; the caller takes the point first.
    val onPointSelected: (Int?, BraroLioPoint?) -> Unit = remember(onSelectedPointChanged) {
        { index, point -> if (index != null && point != null) onSelectedPointChanged(point, index) }
    }

    // A new fraction handler here also forces a new release handler and effect.
    val onPointRelease = remember(onPointSelected, pointFraction) {
        IndexResolver(points, offset, onPointSelected, pointFraction)
    }

    // With animations off, no path colour is passed to the content.
    val pathColor: Long? = if (animated) resolvedColors.pointDefaultColor.value.toLong() else null

    LaunchedEffect(selectedPoint.value, pointFraction) {
        animateSelectedPoint(selectedPoint, points, offset, pointFraction)
    }
    val content = rememberComposableLambda(
        1573692630,
        true,
        PointerPanel(
            onPointSelected,
            onPointRelease,
            resolvedColors,
            pathColor,
            resolvedIndex,
            points,
            selectedPoint,
            onDragReset,
            offset,
        ),
    )
    shadowedBox(
        modifier,
        LocalAppColors.current.shadow,
        0.dp,
        BraroLioDimens.containerPaddingHorizontal,
        BraroLioDimens.containerPaddingVertical,
    ) {
        content(currentComposer, 0)
    }
}

/**
 * Draws progress from pathStartIndex using three animatables driven by BraroLioProgressJob;
 * that job is restarted only when the points, selectedIndex or pathStartIndex change.
 */
@Composable
internal fun BraroLioWithProgress(
    modifier: Modifier,
    colors: BraroLioColors,
    selectedIndex: Int?,
    pathStartIndex: Int?,
    enabled: Boolean,
    animated: Boolean,
    delay: Long,
    onAnimationEnd: () -> Unit = {},
) {
    val points = remember { mutableStateOf(emptyList<BraroLioPoint>()) }
    val highlightedPoint = remember { mutableStateOf<Offset?>(null) }
    val selectedPoint = remember { mutableStateOf<BraroLioPoint?>(null) }

    // All three start at 0; the job moves the left offset first, then the right offset and
    // left.
    val leftOffsetAnimatable = remember { mutableFloatStateOf(0.0f) }
    val leftAnimatable = remember { mutableFloatStateOf(0.0f) }
    val rightOffsetAnimatable = remember { mutableFloatStateOf(0.0f) }

    // Start and end colours of the progress, chosen from the direction of the change.
    val progressColors: Pair<Color, Color> = if (!enabled) {
        Pair(colors.noDataRingColor, colors.noDataRingColor)
    } else if (selectedIndex == pathStartIndex) {
        Pair(colors.negativeProgressPathEndRingColor, colors.negativeProgressPathEndRingColor)
    } else if (selectedIndex.orZero() > pathStartIndex.orZero()) {
        Pair(colors.negativeProgressPathStartRingColor, colors.negativeProgressPathEndRingColor)
    } else {
        Pair(colors.progressStartRingColor, colors.progressEndRingColor)
    }
    val startColor = progressColors.first.value.toLong()
    val endColor = progressColors.second.value.toLong()

    // colors, enabled and onAnimationEnd do not restart the job, so it keeps the callback it
    // captured when started.
    LaunchedEffect(points, pathStartIndex, selectedIndex) {
        BraroLioProgressJob(
            points,
            selectedIndex,
            pathStartIndex,
            selectedPoint,
            animated,
            delay,
            leftAnimatable,
            onAnimationEnd,
            leftOffsetAnimatable,
            rightOffsetAnimatable,
        )
    }
    val content = rememberComposableLambda(
        -468386545,
        true,
        PageContent(
            startColor,
            endColor,
            rightOffsetAnimatable,
            leftOffsetAnimatable,
            leftAnimatable,
            points,
            highlightedPoint,
            selectedPoint,
            colors,
            selectedIndex,
            pathStartIndex,
            animated,
        ),
    )
    shadowedBox(
        modifier,
        LocalAppColors.current.shadow,
        0.dp,
        BraroLioDimens.containerPaddingHorizontal,
        BraroLioDimens.containerPaddingVertical,
    ) {
        content(currentComposer, 0)
    }
}

/**
 * updateValue receives each animated value; the second value passed to the callback is dropped.
 */
suspend fun animateFloatValue(
    initialValue: Float,
    targetValue: Float,
    duration: Int,
    updateValue: (Float) -> Unit,
) {
    animate(
        initialValue,
        targetValue,
        animationSpec = tween(duration, 0, LinearEasing),
    ) { value: Float, _: Float -> updateValue.invoke(value) }
}

/**
 * Always runs 0 to 1 with duration 400, the same duration as the reverse step in
 * BraroLioProgressJob.
 */
suspend fun runProgressAnimation(
    updateValue: (Float) -> Unit,
) {
    animateFloatValue(
        initialValue = 0.0f,
        targetValue = 1.0f,
        duration = 400,
        updateValue = updateValue,
    )
}

/**
 * The width is the draw size's, and centerY is half its height.
 * Example: 300 by 100 gives a curve from (inset, 50) through (150, 50 minus curveDepth) to (300
 * minus inset, 50). Subtracting moves midY up, since y grows downward.
 */
fun createSliderPath(
    drawScope: DrawScope,
): SliderPath {
    val width = drawScope.size.width
    val centerY = drawScope.size.height / 2.0f
    val inset = with(drawScope) { BraroLioDimens.horizontalInset.toPx() }
    val curveY = centerY - with(drawScope) { BraroLioDimens.curveDepth.toPx() }
    return SliderPath(
        startX = inset,
        midX = width / 2.0f,
        endX = width - inset,
        startY = centerY,
        midY = curveY,
        endY = centerY,
    )
}

/**
 * A point with no endColor is drawn as one full circle; otherwise as two half arcs sharing the
 * same square box.
 */
fun drawPoints(
    drawScope: DrawScope,
    radius: Float,
    points: List<BraroLioPoint>,
) {
    for (braroLioPoint in points) {
        val endColor = braroLioPoint.endColor
        if (endColor == null) {
            drawScope.drawCircle(
                Color(braroLioPoint.startColor.toULong()),
                radius,
                Offset(braroLioPoint.position),
            )
        } else {
            // Two half circles: the left one in the start colour, the right one in the end colour.
            val startColor = braroLioPoint.startColor
            val endColorValue = endColor
            val position = braroLioPoint.position
            val diameter = 2 * radius
            // The diameter fills both halves, so the arc box is square: radius 6 gives 12 by 12.
            val size = Size(diameter, diameter)
            val xBits = (position shr 32).toInt()
            // Box corner is the centre minus radius: a point at (20, 30) with radius 6 starts at
            // (14, 24).
            val left = java.lang.Float.intBitsToFloat(xBits) - radius
            val yBits = (position and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits) - radius
            drawScope.drawArc(
                Color(startColor.toULong()),
                90.0f,
                180.0f,
                true,
                Offset(left, top),
                size,
            )
            // Same box as the first arc; only the start angle differs, 270 instead of 90, so the
            // two halves meet at top and bottom.
            val endLeft = java.lang.Float.intBitsToFloat(xBits) - radius
            val endTop = java.lang.Float.intBitsToFloat(yBits) - radius
            drawScope.drawArc(
                endColorValue,
                270.0f,
                180.0f,
                true,
                Offset(endLeft, endTop),
                size,
            )
        }
    }
}

/**
 * Compares only the x halves of the positions; y is ignored. An empty list gives null, and a
 * single point is returned unchecked.
 */
fun findClosestPoint(
    value: Long,
    points: List<BraroLioPoint>,
): BraroLioPoint? {
    val iterator = points.iterator()
    if (!iterator.hasNext()) {
        return null
    }
    var closest = iterator.next()
    if (iterator.hasNext()) {
        var closestDistance = Math.abs(
            java.lang.Float.intBitsToFloat((closest.position shr 32).toInt()) -
                java.lang.Float.intBitsToFloat((value shr 32).toInt())
        )
        do {
            val candidate = iterator.next()
            val distance = Math.abs(
                java.lang.Float.intBitsToFloat((candidate.position shr 32).toInt()) -
                    java.lang.Float.intBitsToFloat((value shr 32).toInt())
            )
            // Strictly greater, so on a tie the earlier point wins: x 40 and 60 against 50 keep
            // 40.
            if (java.lang.Float.compare(closestDistance, distance) > 0) {
                closest = candidate
                closestDistance = distance
            }
        } while (iterator.hasNext())
    }
    return closest
}

/**
 * Quadratic Bézier at fraction: fraction 0.5 with start 0, control 10, end 0 gives 0.25*0 + 0.5*10
 * + 0.25*0 = 5, half the control value.
 */
fun quadraticBezier(
    fraction: Float,
    start: Float,
    control: Float,
    end: Float,
): Float {
    val inverse = 1 - fraction
    return fraction * fraction * end + (2 * inverse * fraction * control + inverse * inverse * start)
}

/**
 * A new path is built on every call; the stroke width comes from BraroLioDimens.strokeWidth.
 */
fun drawSliderPath(
    drawScope: DrawScope,
    sliderPath: SliderPath,
    backgroundColor: Color,
) {
    val path = Path().apply {
        moveTo(
            sliderPath.startX,
            sliderPath.startY,
        )
        quadraticTo(
            sliderPath.midX,
            sliderPath.midY,
            sliderPath.endX,
            sliderPath.endY,
        )
    }

    val stroke = Stroke(
        width = with(drawScope) { BraroLioDimens.strokeWidth.toPx() },
        cap = StrokeCap.Round,
    )

    drawScope.drawPath(
        path,
        backgroundColor,
        style = stroke,
    )
}
