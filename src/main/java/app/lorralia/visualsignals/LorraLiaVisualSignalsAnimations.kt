/*
 * Computes an action circle's size, color and offset from the current DalteTec phase and hands
 * each value to caller-supplied callbacks instead of drawing anything. animateActionCircleForPhase
 * picks start and end values per phase and then calls holdActionCircle, pulseActionCircle or
 * growActionCircle, which all end in animateCircle for clamped linear interpolation. Remembered
 * start size and color carry where one phase left the circle into the next, so a relax phase
 * shrinks from wherever the previous phase ended. The phaseProgress extension supplies the
 * multiplier that sets how quickly progress reaches the end values.
 */
package app.lorralia.visualsignals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import app.compose.screen.ThemeLocals
import app.lorralia.session2.DalteTec
import app.ui.dimens11.Dimens
import com.talratix.guarda.no.pod.ui.session.model.DalteTecType
import kotlin.random.Random
import daltetec.DalteTecChecks

/**
 * The callbacks run during composition, so the values for a frame are emitted each time this
 * recomposes with a new progress. A null phase emits nothing and leaves the stored start values
 * unchanged.
 */
@Composable
fun animateActionCircleForPhase(
    phase: DalteTec?,
    progress: Float,
    defaultActionCircleSize: Float,
    minActionCircleSize: Float,
    maxActionCircleSize: Float,
    actionCircleSize: (Dp) -> Unit,
    actionCircleColor: (Color) -> Unit,
    actionCircleOffset: (Dp, Dp) -> Unit
) {
    val appTheme = ThemeLocals.appColors.current
    val transparent = appTheme.primary.copy(alpha = 0.0f)
    val primary = appTheme.primary
    val translucentAccent = appTheme.accent.copy(alpha = 0.7f)

    // This is the starting point for the next relax phase. The contract, hold and lengthen
    // branches overwrite it with the size and color they leave the circle at.
    val startSizeState = remember { mutableStateOf(Dp(defaultActionCircleSize)) }
    val startColorState = remember { mutableStateOf(transparent) }
    // It starts true and is only set false by an exhale-and-contract phase. It decides whether
    // inhale-and-lengthen grows from the default size or from the minimum.
    val wasContracted = remember { mutableStateOf(true) }

    if (phase != null) {
        when (phase.phaseType) {
            DalteTecType.RELAX,
            DalteTecType.REST_RELAX -> {
                // Once a previous composition has recorded the minimum size, the shrink is skipped
                // and the circle keeps its last emitted size.
                if (startSizeState.value != Dp(minActionCircleSize)) {
                    // The wrapper is remembered so it keeps its identity across recompositions
                    // unless the minimum size or the size callback changes.
                    val holdSize: (Dp) -> Unit = remember(minActionCircleSize, actionCircleSize) {
                        { size ->
                            actionCircleSize(size)
                            // Remember when the circle has fully shrunk so the hold animation stops.
                            if (size == Dp(minActionCircleSize)) {
                                startSizeState.value = size
                            }
                        }
                    }
                    // Shrinks from the stored start size to the minimum while fading to
                    // transparent. For example, a stored size of 30, a minimum of 10 and progress
                    // times scale of 0.5 give 20.
                    holdActionCircle(
                        progress = progress,
                        startSize = startSizeState.value.value,
                        startColor = startColorState.value,
                        endSize = minActionCircleSize,
                        sizeScale = phase.phaseProgress,
                        actionCircleSize = holdSize,
                        actionCircleColor = actionCircleColor,
                        actionCircleOffset = actionCircleOffset
                    )
                }
            }

            DalteTecType.DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT,
            DalteTecType.AGILITY_CONTROL_CONTRACT_QUICKLY,
            DalteTecType.FIRST_TUTORIAL_CONTRACTION,
            DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD -> {
                // Exhale starts from the large accent circle a lengthen phase leaves behind. The
                // other contract phases start from an invisible minimum.
                val (startSize, startColor) =
                    if (phase.phaseType == DalteTecType.DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT) {
                        wasContracted.value = false
                        Dp(maxActionCircleSize) to translucentAccent
                    } else {
                        Dp(minActionCircleSize) to transparent
                    }
                pulseActionCircle(
                    progress,
                    startSize.value,
                    startColor,
                    defaultActionCircleSize,
                    phase.phaseProgress,
                    actionCircleSize,
                    actionCircleColor,
                    actionCircleOffset
                )
                // These are recorded after the pulse so that a following relax phase shrinks from
                // the default size in the primary color.
                startColorState.value = primary
                startSizeState.value = Dp(defaultActionCircleSize)
            }

            DalteTecType.HOLD_CONTRACTION_KEEP_HOLDING,
            DalteTecType.HOLD_CONTRACTION_START_HOLDING -> {
                // The circle jitters in place at a fixed default size, and no color is emitted in
                // this branch.
                ActionCircleShakeAnimation(progress, actionCircleOffset)
                actionCircleSize(Dp(defaultActionCircleSize))
                startColorState.value = primary
                startSizeState.value = Dp(defaultActionCircleSize)
            }

            else -> when {
                // Which phases count as lengthening is decided by
                // DalteTecChecks.isLengtheningPhase, and only the phases not matched above reach
                // this check.
                DalteTecChecks.isLengtheningPhase(phase) -> {
                    val (startSize, startColor) =
                        if (phase.phaseType == DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN && !wasContracted.value) {
                            Dp(defaultActionCircleSize) to primary
                        } else {
                            Dp(minActionCircleSize) to transparent
                        }
                    growActionCircle(
                        progress,
                        startSize.value,
                        startColor,
                        maxActionCircleSize,
                        phase.phaseProgress,
                        actionCircleSize,
                        actionCircleColor
                    )
                    // Marks the circle as large and accent-colored so that a later relax phase
                    // shrinks it from there.
                    startColorState.value = translucentAccent
                    startSizeState.value = Dp(maxActionCircleSize)
                }

                phase.phaseType == DalteTecType.HOLD_LENGTHENING_KEEP_HOLDING -> {
                    actionCircleColor(translucentAccent)
                    startColorState.value = translucentAccent
                    actionCircleSize(Dp(maxActionCircleSize))
                    startSizeState.value = Dp(maxActionCircleSize)
                }

                // Resets the circle to the minimum size and transparent without touching the
                // stored start values.
                phase.phaseType == DalteTecType.REST_GET_READY -> {
                    actionCircleSize(Dp(minActionCircleSize))
                    actionCircleColor(transparent)
                }

                else -> {} // No action needed for other phases
            }
        }
    }
}

/**
 * Interpolates toward endSize and a fully transparent primary, using the same scale for size and
 * color.
 */
@Composable
fun holdActionCircle(
    progress: Float,
    startSize: Float,
    startColor: Color,
    endSize: Float,
    sizeScale: Float,
    actionCircleSize: (Dp) -> Unit,
    actionCircleColor: (Color) -> Unit,
    actionCircleOffset: (Dp, Dp) -> Unit
) {
    val transparentColor = ThemeLocals.appColors.current.primary.copy(alpha = 0.0f)
    animateCircle(
        progress,
        startSize,
        endSize,
        startColor,
        transparentColor,
        sizeScale,
        colorScale = sizeScale,
        actionCircleSize = actionCircleSize,
        actionCircleColor = actionCircleColor,
        actionCircleOffset = actionCircleOffset
    )
}

/**
 * Interpolates toward endSize and the opaque primary color, and also zeroes the offset through
 * animateCircle.
 */
@Composable
fun pulseActionCircle(
    progress: Float,
    startSize: Float,
    startColor: Color,
    endSize: Float,
    sizeScale: Float,
    actionCircleSize: (Dp) -> Unit,
    actionCircleColor: (Color) -> Unit,
    actionCircleOffset: (Dp, Dp) -> Unit
) {
    val primaryColor = ThemeLocals.appColors.current.primary
    animateCircle(
        progress,
        startSize,
        endSize,
        startColor,
        primaryColor,
        sizeScale,
        actionCircleSize = actionCircleSize,
        actionCircleColor = actionCircleColor,
        actionCircleOffset = actionCircleOffset
    )
}

/**
 * No offset callback is passed, so the offset keeps whatever value was last reported.
 */
@Composable
fun growActionCircle(
    progress: Float,
    startSize: Float,
    startColor: Color,
    endSize: Float,
    sizeScale: Float,
    actionCircleSize: (Dp) -> Unit,
    actionCircleColor: (Color) -> Unit
) {
    val accentColor = ThemeLocals.appColors.current.accent.copy(alpha = 0.7f)
    animateCircle(
        progress,
        startSize,
        endSize,
        startColor,
        accentColor,
        sizeScale,
        actionCircleSize = actionCircleSize,
        actionCircleColor = actionCircleColor
    )
}

/**
 * Each change in progress relaunches the effect and reports a new random offset. Each axis is
 * drawn from -1 dp inclusive to 1 dp exclusive.
 */
@Composable
fun ActionCircleShakeAnimation(
    progress: Float,
    actionCircleOffset: (Dp, Dp) -> Unit
) {
    LaunchedEffect(progress) {
        actionCircleOffset(
            Dp(Random.nextDouble(-1.0, 1.0).toFloat()),
            Dp(Random.nextDouble(-1.0, 1.0).toFloat())
        )
    }
}

/**
 * The fraction is progress times the scale, capped at 1 and floored at 0. For example, progress
 * 0.3 with scale 2 gives 0.6, so sizes 10 to 30 yield 22. Progress 0.8 with scale 2 gives 1.6,
 * which is capped to 1 and yields 30.
 */
@Composable
fun animateCircle(
    progress: Float,
    startSize: Float,
    endSize: Float,
    startColor: Color,
    endColor: Color,
    sizeScale: Float,
    colorScale: Float = sizeScale,
    actionCircleSize: (Dp) -> Unit,
    actionCircleColor: (Color) -> Unit,
    actionCircleOffset: ((Dp, Dp) -> Unit)? = null
) {
    val scaledProgress = if (progress * sizeScale > 1.0f) 1.0f else progress * sizeScale
    actionCircleSize(Dp(lerp(startSize, endSize, if (scaledProgress < 0f) 0f else scaledProgress)))
    // The color fraction is clamped the same way as the size fraction, but it uses its own scale,
    // so color and size can reach their ends at different times.
    val scaledColorProgress = if (progress * colorScale > 1.0f) 1.0f else progress * colorScale
    actionCircleColor(
        lerpColor(
            if (scaledColorProgress < 0f) 0f else scaledColorProgress,
            startColor,
            endColor
        )
    )
    // Resets the offset on both axes, so a shake from an earlier phase does not carry over.
    actionCircleOffset?.invoke(Dp(Dimens.spacingNone), Dp(Dimens.spacingNone))
}

/**
 * The result is the scale that animateCircle multiplies progress by. A larger value reaches the
 * end values sooner, and unlisted phases use 1.
 */
val DalteTec.phaseProgress
    get() = when (phaseType) {
        DalteTecType.HOLD_LENGTHENING_LENGTHEN_AND_HOLD,
        DalteTecType.RELAX,
        DalteTecType.REST_RELAX,
        DalteTecType.FIRST_TUTORIAL_CONTRACTION -> progressRatio(1f)

        // Dividing by 0.5 doubles the duration, so a duration of 3 gives a scale of 6.
        DalteTecType.AGILITY_CONTROL_CONTRACT_QUICKLY -> progressRatio(0.5f)

        // A duration of 5 gives 5 / 4 = 1.25. A duration of 1 or less makes the divisor
        // non-positive, so progressRatio falls back to 1.
        DalteTecType.DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT,
        DalteTecType.DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN -> progressRatio(duration - 1f)

        else -> 1f
    }

/**
 * Returns duration divided by maxStepProgress when both are positive, and 1 otherwise, which
 * avoids dividing by zero or producing a negative scale.
 */
fun DalteTec.progressRatio(maxStepProgress: Float): Float {
    return if (maxStepProgress > 0 && duration > 0) duration / maxStepProgress else 1f
}
