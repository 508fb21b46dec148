/*
 * Wraps content in a tinted, blurred copy of itself when RenderFlags.useLayeredShadow is on, and
 * otherwise in a plain Box. The layered path emits the content, then a Box holding a second copy
 * drawn through ColorFilterDraw, blur and padding. PaddedMeasurePolicy then measures and places
 * the two.
 */
package app.effects

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import config.RenderFlags
import spacing.Spacing
import units.dpToPx
import kotlin.math.ceil

@Composable
fun shadowedBox(
    modifier: Modifier,
    color: Color,
    offsetX: Dp = Spacing.spacingNone,
    offsetY: Dp,
    blurRadius: Dp,
    content: @Composable () -> Unit,
) {
    if (RenderFlags.useLayeredShadow) {
        val offsetXPx = dpToPx(offsetX).toInt()
        val offsetYPx = dpToPx(offsetY).toInt()
        // The blur radius is rounded up, so 10.2 px becomes 11, while the offsets are truncated by
        // toInt.
        val blurRadiusPx = ceil(dpToPx(blurRadius)).toInt()

        val colorFilterDraw = remember(color) { ColorFilterDraw(color) }

        // Eingefärbte, weichgezeichnete Kopie des Inhalts mit Platz für die Unschärfe
        val shadowModifier = Modifier
            .drawWithContent(colorFilterDraw)
            .blur(blurRadius, BlurredEdgeTreatment.Unbounded)
            .padding(blurRadius)

        val measurePolicy = remember(blurRadiusPx, offsetXPx, offsetYPx) {
            PaddedMeasurePolicy(blurRadiusPx, offsetXPx, offsetYPx)
        }

        // The policy reads the first measurable as content and the second as background, so
        // content must emit exactly one layout node.
        Layout(
            content = {
                content()
                Box(shadowModifier) { content() }
            },
            modifier = modifier,
            measurePolicy = measurePolicy
        )
    } else {
        Box(modifier) { content() }
    }
}
