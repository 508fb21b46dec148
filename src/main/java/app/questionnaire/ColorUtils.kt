package app.questionnaire

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import strings.StringResWithOptionalArguments
import app.ui.text.buildFormattedText
import kotlin.math.pow

/** Converts an sRGB channel value in [0, 1] to linear light. */
fun srgbToLinear(value: Float): Float {
    // Below the sRGB breakpoint the curve is a linear segment, avoiding the steep power function
    // near zero.
    if (value <= 0.04045f) {
        return value / 12.92f
    }
    return ((value + 0.055f) / 1.055f).pow(2.4f)
}

/** Converts a linear light channel value in [0, 1] back to sRGB. */
fun linearToSrgb(value: Float): Float {
    // 0.0031308 is 0.04045 / 12.92, the same breakpoint on the linear side.
    if (value <= 0.0031308f) {
        return value * 12.92f
    }
    return (value.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
}

/**
 * Builds an [AnnotatedString] from the string resource, inserting the argument resources styled with [textStyle].
 */
@Composable
fun StringResWithOptionalArguments.buildStyledText(
    textStyle: TextStyle
): AnnotatedString {
    return buildFormattedText(
        stringResource(stringRes),
        arguments?.map { Pair(stringResource(it), textStyle) }.orEmpty()
    )
}

/** Interpolates between two ARGB colors, blending the color channels in linear space. */
fun blendArgb(fraction: Float, startValue: Int, endValue: Int): Int {
    // Fractions outside 0 to 1 clamp to the end colors instead of extrapolating.
    if (startValue == endValue || fraction <= 0.0f) {
        return startValue
    }
    if (fraction >= 1.0f) {
        return endValue
    }
    // Alpha is interpolated directly, while RGB is blended in linear light. For example, black to
    // white at 0.5 gives about 188 per channel, not 128.
    val startA = (startValue shr 24 and 0xff) / 255.0f
    val startR = srgbToLinear((startValue shr 16 and 0xff) / 255.0f)
    val startG = srgbToLinear((startValue shr 8 and 0xff) / 255.0f)
    val startB = srgbToLinear((startValue and 0xff) / 255.0f)
    val endR = srgbToLinear((endValue shr 16 and 0xff) / 255.0f)
    val endG = srgbToLinear((endValue shr 8 and 0xff) / 255.0f)
    val endB = srgbToLinear((endValue and 0xff) / 255.0f)
    val endA = (endValue shr 24 and 0xff) / 255.0f
    val a = startA + fraction * (endA - startA)
    val r = startR + fraction * (endR - startR)
    val g = startG + fraction * (endG - startG)
    val b = startB + fraction * (endB - startB)
    val red = linearToSrgb(r) * 255.0f
    val green = linearToSrgb(g) * 255.0f
    val blue = linearToSrgb(b) * 255.0f
    return (Math.round(a * 255.0f) shl 24) or
        (Math.round(red) shl 16) or
        (Math.round(green) shl 8) or
        Math.round(blue)
}
