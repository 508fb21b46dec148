package brarolio

import S0.S0_2
import S0.X_2
import S0.q0_2
import S0.s_2
import S0.t0_2
import TJ.w_2
import app.effects.ShadowedContainer
import dimens.BraroLioDimens
import elevation.toContainerShadow
import gestures.SliderDragReset
import app.animation.B_2
import locals.LocalShadowTokens
import n1.I_2
import numbers.orZero
import theme.AppColors
import theme.AppPreferences
import theme.LocalAppColors
import theme.LocalAppPreferences
import tokens.ShadowTokens

/**
 * Keeps the points, drag offset and selected point in holders stored once per call site, and
 * rebuilds the fraction, release and effect handlers only when the inputs they capture change.
 */
fun BraroLio(
    modifier: h1.k_2,
    colors: BraroLioColors?,
    pathAnimated: Boolean,
    selectedIndex: Int,
    pathStartIndex: Int,
    pathEndIndex: Int,
    onFraction: iK.k_2?,
    onSelectedPointChanged: iK.o,
    composer: S0.o,
    changed: Int,
) {
    val restartComposer: s_2 = composer.j(-2087044280)
    // For each parameter whose bits in changed are clear, dirty takes the higher of that
    // parameter's two values when its check (O, e or C) is true, the lower otherwise.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (restartComposer.O(modifier)) 4 else 2) or changed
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
        dirty = dirty or (if (restartComposer.e(pathStartIndex)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.e(pathEndIndex)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.C(onFraction)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.C(onSelectedPointChanged)) 8388608 else 4194304)
    }
    var animated = pathAnimated
    var resolvedIndex = selectedIndex
    val resolvedColors: BraroLioColors?
    if (restartComposer.r(dirty and 1, (0x492493 and dirty) != 4793490)) {
        restartComposer.y0()
        // In both branches dirtyDefaults is dirty with the bits of colors, pathAnimated and
        // selectedIndex cleared.
        val dirtyDefaults: Int
        // The caller's colors, pathAnimated and selectedIndex are kept only when bit 1 of changed
        // is set and f0() is false; otherwise all three are replaced by defaults.
        if ((changed and 1) != 0 && !restartComposer.f0()) {
            restartComposer.H()
            resolvedColors = colors
            dirtyDefaults = dirty and 0x1ff0.inv()
        } else {
            resolvedColors = (restartComposer.N(LocalAppColors) as AppColors).braroLio
            animated = (restartComposer.N(LocalAppPreferences) as AppPreferences).animationsEnabled
            // Default index is the middle of the point colours: 5 colours give 2, and 4 colours
            // also give 2.
            resolvedIndex = resolvedColors.pointColors.size / 2
            dirtyDefaults = dirty and 0x1ff0.inv()
        }
        restartComposer.Y()
        val empty = S0.o.a_2.a

        // Each holder is created only while its slot is empty, so the zero offset and null
        // selection apply once; later calls reuse the same holders.
        var pointsValue = restartComposer.z()
        if (pointsValue === empty) {
            pointsValue = Al.a_2.o(w_2.a)
            restartComposer.s(pointsValue)
        }
        val points = pointsValue as t0_2<List<BraroLioPoint>>

        var offsetValue = restartComposer.z()
        if (offsetValue === empty) {
            offsetValue = Al.a_2.o(m1.c_2(0L))
            restartComposer.s(offsetValue)
        }
        val offset = offsetValue as t0_2<m1.c_2>

        var selectedPointValue = restartComposer.z()
        if (selectedPointValue === empty) {
            selectedPointValue = Al.a_2.o(null)
            restartComposer.s(selectedPointValue)
        }
        val selectedPoint = selectedPointValue as t0_2<BraroLioPoint?>

        var dragResetValue = restartComposer.z()
        if (dragResetValue === empty) {
            // Built once and never rebuilt; it captures the offset, points and selected-point
            // holders, which are never replaced either.
            dragResetValue = SliderDragReset(offset, points, selectedPoint)
            restartComposer.s(dragResetValue)
        }
        val onDragReset = dragResetValue as () -> Unit

        // Nonzero when pathStartIndex, pathEndIndex or onFraction is marked changed; pathEndIndex
        // is checked again when its bits alone do not decide.
        val fractionChanged = (if ((dirtyDefaults and 0xe000) == 16384) 1 else 0) or
            (if (((dirtyDefaults and 0x70000) xor 0x30000) > 131072 && restartComposer.e(pathEndIndex) ||
                (dirtyDefaults and 0x30000) == 131072
            ) 1 else 0) or
            (if ((dirtyDefaults and 0x380000) == 1048576) 1 else 0)
        var fractionValue = restartComposer.z()
        if (fractionChanged != 0 || fractionValue === empty) {
            // A new handler here also forces a new release handler and effect, since both check
            // pointFraction.
            fractionValue = PointFractionHandler(points, pathStartIndex, pathEndIndex, onFraction)
            restartComposer.s(fractionValue)
        }
        val pointFraction = fractionValue as iK.k_2

        // Rebuilt when onSelectedPointChanged is marked changed or O(pointFraction) is true.
        val releaseChanged =
            ((dirtyDefaults and 0x1c00000) == 8388608) or restartComposer.O(pointFraction)
        var releaseValue = restartComposer.z()
        if (releaseChanged || releaseValue === empty) {
            releaseValue = PointReleaseHandler(points, offset, onSelectedPointChanged, pointFraction)
            restartComposer.s(releaseValue)
        }
        val onPointRelease = releaseValue as () -> Unit

        // With animations off, no path colour is passed to the content.
        val pathColor: I_2? = if (animated) {
            I_2(resolvedColors!!.pathColor)
        } else {
            null
        }

        // The effect is rebuilt only when O(pointFraction) is true; the selected point's current
        // value is read here and passed to X_2.d with it.
        val selectedPointKey = selectedPoint.value
        val effectChanged = restartComposer.O(pointFraction)
        var effectValue = restartComposer.z()
        if (effectChanged || effectValue === empty) {
            effectValue = SelectedPointEffect(selectedPoint, points, offset, pointFraction, null)
            restartComposer.s(effectValue)
        }
        X_2.d(restartComposer, effectValue as iK.o, selectedPointKey)
        ShadowedContainer(
            modifier,
            toContainerShadow(restartComposer.N(LocalShadowTokens) as ShadowTokens),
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
        restartComposer.H()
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
    modifier: h1.k_2,
    colors: BraroLioColors,
    selectedIndex: Int?,
    pathStartIndex: Int?,
    enabled: Boolean,
    animated: Boolean,
    delay: Long,
    onAnimationEnd: () -> Unit,
    composer: S0.o,
    changed: Int,
) {
    val restartComposer: s_2 = composer.j(-1876341923)
    // Every parameter except onAnimationEnd is checked on every call, whatever changed holds; the
    // results are ORed into changed.
    val dirty = changed or
        (if (restartComposer.O(modifier)) 4 else 2) or
        (if (restartComposer.O(colors)) 32 else 16) or
        (if (restartComposer.O(selectedIndex)) 256 else 128) or
        (if (restartComposer.O(pathStartIndex)) 2048 else 1024) or
        (if (restartComposer.c(enabled)) 16384 else 8192) or
        (if (restartComposer.c(animated)) 131072 else 65536) or
        (if (restartComposer.f(delay)) 1048576 else 524288) or
        0xc00000
    val animationEndCallback: () -> Unit
    if (restartComposer.r(dirty and 1, (0x492493 and dirty) != 4793490)) {
        restartComposer.y0()
        val empty = S0.o.a_2.a
        // The caller's onAnimationEnd is used only when bit 1 of changed is set and f0() is false;
        // otherwise a stored empty lambda stands in for it.
        if ((changed and 1) != 0 && !restartComposer.f0()) {
            restartComposer.H()
            animationEndCallback = onAnimationEnd
        } else {
            var defaultCallback = restartComposer.z()
            if (defaultCallback === empty) {
                defaultCallback = {}
                restartComposer.s(defaultCallback)
            }
            animationEndCallback = defaultCallback as () -> Unit
        }
        restartComposer.Y()

        var pointsValue = restartComposer.z()
        if (pointsValue === empty) {
            pointsValue = Al.a_2.o(w_2.a)
            restartComposer.s(pointsValue)
        }
        val points = pointsValue as t0_2<List<BraroLioPoint>>

        var highlightedPointValue = restartComposer.z()
        if (highlightedPointValue === empty) {
            highlightedPointValue = Al.a_2.o(null)
            restartComposer.s(highlightedPointValue)
        }
        val highlightedPoint = highlightedPointValue as t0_2<BraroLioPoint?>

        var selectedPointValue = restartComposer.z()
        if (selectedPointValue === empty) {
            selectedPointValue = Al.a_2.o(null)
            restartComposer.s(selectedPointValue)
        }
        val selectedPoint = selectedPointValue as t0_2<BraroLioPoint?>

        // All three start at 0; the job moves the left offset first, then the right offset and
        // left.
        val leftOffsetValue = restartComposer.z()
        val leftOffsetAnimatable =
            (if (leftOffsetValue === empty) J9.a_2.b(0.0f, restartComposer) else leftOffsetValue) as q0_2
        val leftValue = restartComposer.z()
        val leftAnimatable =
            (if (leftValue === empty) J9.a_2.b(0.0f, restartComposer) else leftValue) as q0_2
        val rightOffsetValue = restartComposer.z()
        val rightOffsetAnimatable =
            (if (rightOffsetValue === empty) J9.a_2.b(0.0f, restartComposer) else rightOffsetValue) as q0_2

        // Start and end colours of the progress, chosen from the direction of the change.
        val progressColors: SJ.n_2<I_2, I_2> = if (enabled) {
            SJ.n_2(I_2(colors.enabledColor), I_2(colors.enabledColor))
        } else if (selectedIndex == pathStartIndex) {
            SJ.n_2(I_2(colors.neutralColor), I_2(colors.neutralColor))
        } else if (orZero(selectedIndex) > orZero(pathStartIndex)) {
            SJ.n_2(I_2(colors.regressStartColor), I_2(colors.neutralColor))
        } else {
            SJ.n_2(I_2(colors.progressStartColor), I_2(colors.progressEndColor))
        }
        val startColor = (progressColors.a as I_2).a
        val endColor = (progressColors.d as I_2).a

        // colors, enabled and onAnimationEnd do not trigger a rebuild, so the job keeps the
        // callback it captured when built.
        val jobChanged = (if ((dirty and 0x380) == 256) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0) or
            (if ((0x70000 and dirty) == 131072) 1 else 0) or
            (if ((0x380000 and dirty) == 1048576) 1 else 0)
        var jobValue = restartComposer.z()
        if (jobChanged != 0 || jobValue === empty) {
            val progressJob: suspend rL.D_2.() -> Unit = {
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
            restartComposer.s(progressJob)
            jobValue = progressJob
        }
        X_2.e(points, pathStartIndex, jobValue as iK.o, restartComposer)
        ShadowedContainer(
            modifier,
            toContainerShadow(restartComposer.N(LocalShadowTokens) as ShadowTokens),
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
        restartComposer.H()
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
    drawScope: p1.e_2,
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
    drawScope: p1.e_2,
    radius: Float,
    points: List<BraroLioPoint>,
) {
    for (braroLioPoint in points) {
        val endColor = braroLioPoint.endColor
        if (endColor == null) {
            p1.e_2.T(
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
            p1.e_2.C1(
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
            p1.e_2.C1(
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
    drawScope: p1.e_2,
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

    p1.e_2.q0(
        drawScope,
        path,
        color,
        0.0f,
        stroke,
        52,
    )
}
