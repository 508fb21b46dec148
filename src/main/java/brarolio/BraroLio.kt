@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package brarolio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.CoroutineScope
import S0.S0_2
import S0.X_2
import TJ.w_2
import app.effects.ShadowedContainer
import dimens.BraroLioDimens
import elevation.toContainerShadow
import gestures.SliderDragReset
import app.animation.B_2
import locals.LocalShadowTokens
import numbers.orZero
import colors.AppColors
import theme.AppPreferences
import app.compose.screen.ThemeLocals.LocalAppColors
import theme.LocalAppPreferences
import tokens.ShadowTokens

/**
 * Keeps the points, drag offset and selected point in holders stored once per call site, and
 * rebuilds the fraction, release and effect handlers only when the inputs they capture change.
 */
fun BraroLio(
    modifier: Modifier,
    colors: BraroLioColors?,
    pathAnimated: Boolean,
    selectedIndex: Int,
    pathStartIndex: Int,
    pathEndIndex: Int,
    onFraction: Function1?,
    onSelectedPointChanged: Function2,
    composer: Composer,
    changed: Int,
) {
    val restartComposer: Composer = composer.startRestartGroup(-2087044280)
    // For each parameter whose bits in changed are clear, dirty takes the higher of that
    // parameter's two values when its check (O, e or C) is true, the lower otherwise.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // colors, pathAnimated and selectedIndex are never checked; when their bits in changed are
    // clear they get the lower, unchanged value.
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(pathStartIndex)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.changed(pathEndIndex)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(onFraction)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changed(onSelectedPointChanged)) 8388608 else 4194304)
    }
    var animated = pathAnimated
    var resolvedIndex = selectedIndex
    val resolvedColors: BraroLioColors?
    if (restartComposer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        restartComposer.startDefaults()
        // In both branches dirtyDefaults is dirty with the bits of colors, pathAnimated and
        // selectedIndex cleared.
        val dirtyDefaults: Int
        // The caller's colors, pathAnimated and selectedIndex are kept only when bit 1 of changed
        // is set and f0() is false; otherwise all three are replaced by defaults.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            resolvedColors = colors
            dirtyDefaults = dirty and 0x1ff0.inv()
        } else {
            resolvedColors = (restartComposer.consume(LocalAppColors) as AppColors).braroLio
            animated = (restartComposer.consume(LocalAppPreferences) as AppPreferences).animationsEnabled
            // Default index is the middle of the point colours: 5 colours give 2, and 4 colours
            // also give 2.
            resolvedIndex = resolvedColors.pointColors.size / 2
            dirtyDefaults = dirty and 0x1ff0.inv()
        }
        restartComposer.endDefaults()
        val empty = Composer.Empty

        // Each holder is created only while its slot is empty, so the zero offset and null
        // selection apply once; later calls reuse the same holders.
        var pointsValue = restartComposer.rememberedValue()
        if (pointsValue === empty) {
            pointsValue = Al.a_2.o(w_2.a)
            restartComposer.updateRememberedValue(pointsValue)
        }
        val points = pointsValue as MutableState<List<BraroLioPoint>>

        var offsetValue = restartComposer.rememberedValue()
        if (offsetValue === empty) {
            offsetValue = Al.a_2.o(Offset(0L))
            restartComposer.updateRememberedValue(offsetValue)
        }
        val offset = offsetValue as MutableState<Offset>

        var selectedPointValue = restartComposer.rememberedValue()
        if (selectedPointValue === empty) {
            selectedPointValue = Al.a_2.o(null)
            restartComposer.updateRememberedValue(selectedPointValue)
        }
        val selectedPoint = selectedPointValue as MutableState<BraroLioPoint?>

        var dragResetValue = restartComposer.rememberedValue()
        if (dragResetValue === empty) {
            // Built once and never rebuilt; it captures the offset, points and selected-point
            // holders, which are never replaced either.
            dragResetValue = SliderDragReset(offset, points, selectedPoint)
            restartComposer.updateRememberedValue(dragResetValue)
        }
        val onDragReset = dragResetValue as () -> Unit

        // Nonzero when pathStartIndex, pathEndIndex or onFraction is marked changed; pathEndIndex
        // is checked again when its bits alone do not decide.
        val fractionChanged = (if ((dirtyDefaults and 0xe000) == 16384) 1 else 0) or
            (if (((dirtyDefaults and 0x70000) xor 0x30000) > 131072 && restartComposer.changed(pathEndIndex) ||
                (dirtyDefaults and 0x30000) == 131072
            ) 1 else 0) or
            (if ((dirtyDefaults and 0x380000) == 1048576) 1 else 0)
        var fractionValue = restartComposer.rememberedValue()
        if (fractionChanged != 0 || fractionValue === empty) {
            // A new handler here also forces a new release handler and effect, since both check
            // pointFraction.
            fractionValue = PointFractionHandler(points, pathStartIndex, pathEndIndex, onFraction)
            restartComposer.updateRememberedValue(fractionValue)
        }
        val pointFraction = fractionValue as Function1

        // Rebuilt when onSelectedPointChanged is marked changed or O(pointFraction) is true.
        val releaseChanged =
            ((dirtyDefaults and 0x1c00000) == 8388608) or restartComposer.changedInstance(pointFraction)
        var releaseValue = restartComposer.rememberedValue()
        if (releaseChanged || releaseValue === empty) {
            releaseValue = PointReleaseHandler(points, offset, onSelectedPointChanged, pointFraction)
            restartComposer.updateRememberedValue(releaseValue)
        }
        val onPointRelease = releaseValue as () -> Unit

        // With animations off, no path colour is passed to the content.
        val pathColor: Color? = if (animated) {
            Color(resolvedColors!!.pathColor)
        } else {
            null
        }

        // The effect is rebuilt only when O(pointFraction) is true; the selected point's current
        // value is read here and passed to X_2.d with it.
        val selectedPointKey = selectedPoint.value
        val effectChanged = restartComposer.changedInstance(pointFraction)
        var effectValue = restartComposer.rememberedValue()
        if (effectChanged || effectValue === empty) {
            effectValue = SelectedPointEffect(selectedPoint, points, offset, pointFraction, null)
            restartComposer.updateRememberedValue(effectValue)
        }
        X_2.d(restartComposer, effectValue as Function2, selectedPointKey)
        ShadowedContainer(
            modifier,
            toContainerShadow(restartComposer.consume(LocalShadowTokens) as ShadowTokens),
            0.0f,
            BraroLioDimens.containerPaddingHorizontal,
            BraroLioDimens.containerPaddingVertical,
            a1.j_2.c(
                1573692630,
                BraroLioContent(
                    onSelectedPointChanged,
                    onPointRelease,
                    resolvedColors,
                    pathColor,
                    resolvedIndex,
                    points,
                    selectedPoint,
                    onDragReset,
                    offset,
                ),
                restartComposer,
            ),
            restartComposer,
            (dirtyDefaults and 0xe) or 0x36c00,
        )
    } else {
        // On this path animated and resolvedIndex keep the caller's values, and none of the
        // handlers are built.
        restartComposer.skipToGroupEnd()
        resolvedColors = colors
    }
    // The restart receives the resolved colours, flag and index rather than the raw parameters,
    // along with the original changed.
    val scope: S0_2? = restartComposer.Z()
    if (scope != null) {
        scope.d = BraroLioRestart(
            modifier,
            resolvedColors,
            animated,
            resolvedIndex,
            pathStartIndex,
            pathEndIndex,
            onFraction,
            onSelectedPointChanged,
            changed,
        )
    }
}

/**
 * Draws progress from pathStartIndex using three animatables driven by BraroLioProgressJob;
 * that job is rebuilt only when selectedIndex, pathStartIndex, animated or delay is marked
 * changed.
 */
fun BraroLioWithProgress(
    modifier: Modifier,
    colors: BraroLioColors,
    selectedIndex: Int?,
    pathStartIndex: Int?,
    enabled: Boolean,
    animated: Boolean,
    delay: Long,
    onAnimationEnd: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val restartComposer: Composer = composer.startRestartGroup(-1876341923)
    // Every parameter except onAnimationEnd is checked on every call, whatever changed holds; the
    // results are ORed into changed.
    val dirty = changed or
        (if (restartComposer.changedInstance(modifier)) 4 else 2) or
        (if (restartComposer.changedInstance(colors)) 32 else 16) or
        (if (restartComposer.changedInstance(selectedIndex)) 256 else 128) or
        (if (restartComposer.changedInstance(pathStartIndex)) 2048 else 1024) or
        (if (restartComposer.changed(enabled)) 16384 else 8192) or
        (if (restartComposer.changed(animated)) 131072 else 65536) or
        (if (restartComposer.changed(delay)) 1048576 else 524288) or
        0xc00000
    val animationEndCallback: () -> Unit
    if (restartComposer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        restartComposer.startDefaults()
        val empty = Composer.Empty
        // The caller's onAnimationEnd is used only when bit 1 of changed is set and f0() is false;
        // otherwise a stored empty lambda stands in for it.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            animationEndCallback = onAnimationEnd
        } else {
            var defaultCallback = restartComposer.rememberedValue()
            if (defaultCallback === empty) {
                defaultCallback = {}
                restartComposer.updateRememberedValue(defaultCallback)
            }
            animationEndCallback = defaultCallback as () -> Unit
        }
        restartComposer.endDefaults()

        var pointsValue = restartComposer.rememberedValue()
        if (pointsValue === empty) {
            pointsValue = Al.a_2.o(w_2.a)
            restartComposer.updateRememberedValue(pointsValue)
        }
        val points = pointsValue as MutableState<List<BraroLioPoint>>

        var highlightedPointValue = restartComposer.rememberedValue()
        if (highlightedPointValue === empty) {
            highlightedPointValue = Al.a_2.o(null)
            restartComposer.updateRememberedValue(highlightedPointValue)
        }
        val highlightedPoint = highlightedPointValue as MutableState<BraroLioPoint?>

        var selectedPointValue = restartComposer.rememberedValue()
        if (selectedPointValue === empty) {
            selectedPointValue = Al.a_2.o(null)
            restartComposer.updateRememberedValue(selectedPointValue)
        }
        val selectedPoint = selectedPointValue as MutableState<BraroLioPoint?>

        // All three start at 0; the job moves the left offset first, then the right offset and
        // left.
        val leftOffsetValue = restartComposer.rememberedValue()
        val leftOffsetAnimatable =
            (if (leftOffsetValue === empty) J9.a_2.b(0.0f, restartComposer) else leftOffsetValue) as MutableFloatState
        val leftValue = restartComposer.rememberedValue()
        val leftAnimatable =
            (if (leftValue === empty) J9.a_2.b(0.0f, restartComposer) else leftValue) as MutableFloatState
        val rightOffsetValue = restartComposer.rememberedValue()
        val rightOffsetAnimatable =
            (if (rightOffsetValue === empty) J9.a_2.b(0.0f, restartComposer) else rightOffsetValue) as MutableFloatState

        // Start and end colours of the progress, chosen from the direction of the change.
        val progressColors: Pair<Color, Color> = if (enabled) {
            Pair(Color(colors.enabledColor), Color(colors.enabledColor))
        } else if (selectedIndex == pathStartIndex) {
            Pair(Color(colors.neutralColor), Color(colors.neutralColor))
        } else if (orZero(selectedIndex) > orZero(pathStartIndex)) {
            Pair(Color(colors.regressStartColor), Color(colors.neutralColor))
        } else {
            Pair(Color(colors.progressStartColor), Color(colors.progressEndColor))
        }
        val startColor = (progressColors.a as Color).a
        val endColor = (progressColors.d as Color).a

        // colors, enabled and onAnimationEnd do not trigger a rebuild, so the job keeps the
        // callback it captured when built.
        val jobChanged = (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            (if ((0x70000 and dirty) == 131072) 1 else 0) or
            (if ((0x380000 and dirty) == 1048576) 1 else 0)
        var jobValue = restartComposer.rememberedValue()
        if (jobChanged != 0 || jobValue === empty) {
            val progressJob: suspend CoroutineScope.() -> Unit = {
                BraroLioProgressJob(
                    points,
                    selectedIndex,
                    pathStartIndex,
                    selectedPoint,
                    animated,
                    delay,
                    leftAnimatable,
                    animationEndCallback,
                    leftOffsetAnimatable,
                    rightOffsetAnimatable,
                )
            }
            restartComposer.updateRememberedValue(progressJob)
            jobValue = progressJob
        }
        X_2.e(points, pathStartIndex, jobValue as Function2, restartComposer)
        ShadowedContainer(
            modifier,
            toContainerShadow(restartComposer.consume(LocalShadowTokens) as ShadowTokens),
            0.0f,
            BraroLioDimens.containerPaddingHorizontal,
            BraroLioDimens.containerPaddingVertical,
            a1.j_2.c(
                -468386545,
                BraroLioWithProgressContent(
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
                restartComposer,
            ),
            restartComposer,
            (dirty and 0xe) or 0x36c00,
        )
    } else {
        restartComposer.skipToGroupEnd()
        animationEndCallback = onAnimationEnd
    }
    val scope: S0_2? = restartComposer.Z()
    if (scope != null) {
        scope.d = BraroLioWithProgressRestart(
            modifier,
            colors,
            selectedIndex,
            pathStartIndex,
            enabled,
            animated,
            delay,
            animationEndCallback,
            changed,
        )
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
    l0.b_2.d(
        l0.d_2.a(initialValue),
        targetValue,
        l0.k_2.e(duration, 0, B_2.d, 2),
        { value: Float, _: Float -> updateValue.invoke(value) },
        4,
    )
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
 * The width comes from the high 32 bits of c(), and centerY is half the float in the low 32 bits.
 * Example: 300 by 100 gives a curve from (inset, 50) through (150, 50 minus curveDepth) to (300
 * minus inset, 50). Subtracting moves midY up, since y grows downward.
 */
fun createSliderPath(
    drawScope: DrawScope,
): SliderPath {
    val width = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
    val centerY =
        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) / 2.0f
    val inset = drawScope.l1(BraroLioDimens.horizontalInset)
    val curveY = centerY - drawScope.l1(BraroLioDimens.curveDepth)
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
            DrawScope.T(
                drawScope,
                braroLioPoint.startColor,
                radius,
                braroLioPoint.position,
                0.0f, null, 0, 120,
            )
        } else {
            // Two half circles: the left one in the start colour, the right one in the end colour.
            val startColor = braroLioPoint.startColor
            val endColorValue = endColor.a
            val position = braroLioPoint.position
            val diameter = 2 * radius
            // The diameter fills both halves, so the arc box is square: radius 6 gives 12 by 12.
            val size = (java.lang.Float.floatToRawIntBits(diameter).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(diameter).toLong() and 0xffffffffL)
            val xBits = (position shr 32).toInt()
            // Box corner is the centre minus radius: a point at (20, 30) with radius 6 starts at
            // (14, 24).
            val left = java.lang.Float.intBitsToFloat(xBits) - radius
            val yBits = (position and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits) - radius
            DrawScope.C1(
                drawScope,
                startColor,
                90.0f,
                180.0f,
                (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL),
                size,
                0.0f, null, 960,
            )
            // Same box as the first arc; only the start angle differs, 270 instead of 90, so the
            // two halves meet at top and bottom.
            val endLeft = java.lang.Float.intBitsToFloat(xBits) - radius
            val endTop = java.lang.Float.intBitsToFloat(yBits) - radius
            val endLeftBits = java.lang.Float.floatToRawIntBits(endLeft).toLong()
            DrawScope.C1(
                drawScope,
                endColorValue,
                270.0f,
                180.0f,
                (java.lang.Float.floatToRawIntBits(endTop).toLong() and 0xffffffffL) or (endLeftBits shl 32),
                size,
                0.0f, null, 960,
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
 * A new path is built on every call; the stroke width comes from BraroLioDimens.strokeWidth
 * through l1.
 */
fun drawSliderPath(
    drawScope: DrawScope,
    sliderPath: SliderPath,
    color: Long,
) {
    val path = androidx.compose.ui.graphics.b_2.a().apply {
        a(
            sliderPath.startX,
            sliderPath.startY,
        )
        k(
            sliderPath.midX,
            sliderPath.midY,
            sliderPath.endX,
            sliderPath.endY,
        )
    }

    val stroke = p1.i_2(
        drawScope.l1(BraroLioDimens.strokeWidth),
        0.0f,
        1,
        0,
        null,
        26,
    )

    DrawScope.q0(
        drawScope,
        path,
        color,
        0.0f,
        stroke,
        52,
    )
}
