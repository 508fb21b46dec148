/*
 * Draws the member unit background in one of two ways, chosen by a feature flag: a cropped
 * drawable over a solid color, or a blurred stack of a vertical gradient, two glow spots and a
 * translucent scrim. In glow mode, the member type sets the gradient stops, glow color and
 * gradient alpha. MIND gets its own values, and every other type, including null, shares the
 * defaults.
 */
package app.gradient

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import dimens.pxToDp
import flags.FeatureFlags
import app.compose.screen.ThemeLocals.LocalAppColors

/** Draws the member unit illustration over a solid background color. */
@Composable
fun MemberIcon(modifier: Modifier, color: Color, memberType: MemberUnitType?) {
    // Null and every type other than MIND get the heart drawable.
    val iconRes = if (memberType == MemberUnitType.MIND) R.drawable.ic_lungs else R.drawable.ic_heart
    Image(
        painterResource(iconRes),
        null,
        modifier.fillMaxSize().background(color),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}

/** Draws a blurred, layered gradient background for the member unit type. */
@Composable
fun MemberGlowBackground(modifier: Modifier, color: Color, memberType: MemberUnitType?) {
    val stops = when (memberType) {
        MemberUnitType.MIND -> MIND_GRADIENT_STOPS
        else -> arrayOf(
            0f to DEFAULT_COLOR,
            1f to LocalAppColors.current.primary,
        )
    }
    // Destructuring a Pair picks the glow color and the gradient alpha together, so they stay in
    // step.
    val (glowColor, glowAlpha) = when (memberType) {
        MemberUnitType.MIND -> LocalAppColors.current.mindAccent to 0.8f
        else -> LocalAppColors.current.secondary to 1f
    }
    // The blur sits on the outer Box, so it softens every child layer, scrim included. Children
    // paint in order, each over the last.
    Box(modifier.fillMaxSize().background(color).blur(750f.pxToDp())) {
        GradientStopsLayer(stops = stops, alpha = glowAlpha)
        // Through CanvasGlowDraw, a 400x800 canvas gives radius 400*0.61/2=122, centerX
        // 200+200=400 (the right edge) and centerY 800+122-120=802.
        GlowSpot(color = glowColor, widthFraction = 0.5f, heightFraction = 0.15f)
        // A negative fraction moves the center left of the middle: 200-240=-40 on a 400px canvas.
        GlowSpot(
            color = LocalAppColors.current.secondary.copy(alpha = 0.8f),
            widthFraction = -0.6f,
            heightFraction = 0.36f,
        )
        Box(Modifier.fillMaxSize().background(LocalAppColors.current.scrim.copy(alpha = 0.3f)))
    }
}

@Composable
fun GlowSpot(modifier: Modifier = Modifier, color: Color, widthFraction: Float, heightFraction: Float) {
    // CanvasGlowDraw implements (DrawScope) -> Unit, so an instance serves directly as onDraw.
    Canvas(modifier.fillMaxSize(), onDraw = CanvasGlowDraw(widthFraction, heightFraction, color))
}

@Composable
fun GradientStopsLayer(modifier: Modifier = Modifier, stops: Array<Pair<Float, Color>>, alpha: Float) {
    Canvas(modifier.fillMaxSize().alpha(alpha)) {
        // Stop offsets 0 to 1 map from the top of the canvas to the bottom.
        drawRect(Brush.verticalGradient(*stops))
    }
}

/** Picks the glow background or the plain icon depending on the gradient flag. */
@Composable
internal fun MemberGlowBackgroundOrDefault(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.background,
    memberType: MemberUnitType? = MemberUnitType.DPT,
) {
    if (FeatureFlags.gradient_background_style) MemberGlowBackground(modifier, color, memberType)
    else MemberIcon(modifier, color, memberType)
}
