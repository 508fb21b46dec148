package app.gradient

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle
import dimens.pxToDp
import flags.FeatureFlags
import app.compose.screen.ThemeLocals.LocalAppColors
import util.orZero

/**
 * Renders the top screen background gradient.
 * When the gradient_background_style flag is enabled, draws the layered glow gradient
 * driven by [TopGradientStyle]; otherwise falls back to the image and canvas variant.
 */
@Composable
fun TopGradientBackground(style: TopGradientStyle? = null) {
    // The flag is read on every composition and picks one whole rendering path. The two paths
    // share no layers, only the same style.
    if (FeatureFlags.gradient_background_style) GradientLayers(style)
    else StyledTopGradient(style)
}

/**
 * Reusable radial light that paints a blurred circle.
 * @param widthRatio horizontal center as fraction of width (0.5 = centered)
 * @param heightRatio vertical center as fraction of height from bottom (small = near bottom)
 * @param blur blur radius in pixels
 */
@Composable
fun RadialGlow(color: Color, widthRatio: Float, heightRatio: Float, blur: Float) {
    // Modifier.blur takes Dp, so the pixel radius is converted first. The blur spreads the
    // hard-edged circle into a soft glow.
    Canvas(Modifier.fillMaxSize().blur(blur.pxToDp())) {
        val canvasW = size.width
        val canvasH = size.height
        // The radius is tied to width only: a 1000 px wide canvas gives 1000 * 0.61 / 2 = 305.
        val radius = canvasW * 0.61f / 2f
        val centerX = canvasW * widthRatio
        // At heightRatio 0 the circle's top edge just touches the bottom edge. Each unit of
        // heightRatio lifts it by one canvas height. With h = 2000, radius 305 and ratio 0.2,
        // centerY = 2000 + 305 - 400 = 1905.
        val centerY = canvasH + radius - canvasH * heightRatio
        drawCircle(color, radius, Offset(centerX, centerY))
    }
}

/** Renders the optional compat image and background color beneath a canvas gradient in theme colors. */
@Composable
fun StyledTopGradient(style: TopGradientStyle?) {
    val color1 = LocalAppColors.current.primary
    val color2 = LocalAppColors.current.secondary
    val color3 = LocalAppColors.current.tertiary
    val color4 = LocalAppColors.current.quaternary
    val color5 = LocalAppColors.current.quinary
    val primaryColor = style?.backgroundColor
    val imageResId = style?.compatImageResId
    // Without a compat image, only the canvas gradient and the optional color are drawn.
    if (imageResId != null) {
        Image(
            painterResource(imageResId),
            null,
            Modifier.fillMaxSize().background(LocalAppColors.current.overlay.copy(alpha = 0.7f)),
            alignment = Alignment.TopCenter,
        )
    }
    // The style color sits under the canvas gradient, so it shows only where the gradient colors
    // are translucent.
    val timedGradient = Modifier.fillMaxSize()
        .then(if (primaryColor != null) {
            Modifier.background(colorResource(primaryColor))
        } else {
            Modifier
        })
    // This is declared after the image, so it draws over it.
    Canvas(timedGradient) {
        // color2 comes first, so it sits at the top edge. The remaining colors are spaced evenly
        // down to color5 at the bottom.
        drawRect(Brush.verticalGradient(listOf(color2, color1, color3, color4, color5)))
    }
}

/**
 * Multi-layered gradient background combining radial glow effects and optional
 * per-instance configuration via [style].
 *
 * ### Composition
 * 1. **Custom glow** — when [style] has color stops, a [ColorStopsGlow] driven by its
 *    color stops, radius, vertical offset and blur, framed by two [RadialGlow] layers.
 * 2. **Default glow layers** — four [RadialGlow] layers in static theme colors.
 *
 * @param style per-instance gradient parameters; `null` draws only the default layers.
 */
@Composable
fun GradientLayers(
    style: TopGradientStyle?
) {
    val backgroundColorRes = style?.backgroundColor
    val modifier = if (backgroundColorRes != null) {
        Modifier.fillMaxSize().background(colorResource(backgroundColorRes))
    } else {
        Modifier.fillMaxSize()
    }
    // Box children draw in declaration order, so later glows paint over earlier ones. The four
    // default glows always end up on top.
    Box(modifier) {
        val colorStops = style?.colorStops
        if (colorStops != null) {
            RadialGlow(LocalAppColors.current.overlay.copy(alpha = 0.7f), 0.96f, 1.0f, 600f)
            // Each stop keeps its offset, and its color resource is resolved against the current
            // configuration.
            val customColors = colorStops.map { (offset, colorRes) ->
                offset to colorResource(colorRes)
            }.toTypedArray()
            // Missing radius, offset or blur become 0. A zero radius draws nothing and a zero blur
            // leaves hard edges.
            ColorStopsGlow(
                customColors,
                style?.radiusPercentage.orZero(),
                style?.yOffsetPercentage.orZero(),
                style?.blurRadius.orZero(),
            )
            RadialGlow(LocalAppColors.current.accent.copy(alpha = 0.7f), 0.46f, 0.9f, 600f)
        }
        // These layers are drawn whether or not a style is given. A null style shows only them,
        // over no background color.
        RadialGlow(LocalAppColors.current.quaternary, 0.8f, 0.65f, 600f)
        RadialGlow(LocalAppColors.current.tertiary, 0.8f, 0.41f, 600f)
        RadialGlow(LocalAppColors.current.primary, 0.46f, 0.2f, 520f)
        RadialGlow(LocalAppColors.current.secondary, 0.63f, 0.08f, 200f)
    }
}

/**
 * Reusable color-stops glow that paints a blurred circle at an offset from center
 * using per-instance color stops and vertical positioning.
 * @param colorStops gradient entries as (offset, color) pairs
 * @param radiusFraction glow radius as fraction of height (0.35 = 35%)
 * @param yOffsetFraction vertical center as fraction of height (0.25 = 25% above center)
 * @param blurRadius blur amount in pixels
 */
@Composable
fun ColorStopsGlow(
    colorStops: Array<Pair<Float, Color>>,
    radiusFraction: Float,
    yOffsetFraction: Float,
    blurRadius: Float,
) {
    Canvas(Modifier.fillMaxSize().blur(blurRadius.pxToDp())) {
        val canvasW = size.width
        val canvasH = size.height
        // The radius scales with height, unlike RadialGlow: h = 2000 with fraction 0.35 gives 700.
        val radius = canvasH * radiusFraction
        val centerX = canvasW / 2f
        // A positive fraction moves the center up from the middle: h = 2000 with 0.25 gives
        // centerY = 1000 - 500 = 500.
        val centerY = canvasH / 2f - canvasH * yOffsetFraction
        // The gradient runs horizontally across the circle's diameter, so the first stop meets its
        // left edge and the last its right. The y of start and end has no effect.
        drawCircle(
            Brush.linearGradient(
                colorStops = *colorStops,
                start = Offset(centerX - radius, 0f),
                end = Offset(centerX + radius, 0f),
            ),
            radius,
            Offset(centerX, centerY),
        )
    }
}
