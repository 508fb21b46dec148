/*
 * Composes label content at pixel anchors over the chart. drawLabels hosts a full-size, clipped
 * Box and calls each label lambda with an AnchorScope. renderLabels builds such a map from HitArea
 * anchors and passes it to drawLabels.
 */
package app.chart2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import app.ui9.HitArea
import plot.DataPoint2

@Composable
fun drawLabels(
    modifier: Modifier,
    canvasSize: Size,
    labels: Map<
            Pair<DataPoint2<*>, Offset>,
            @Composable AnchorScope.() -> Unit
            >,
) {
    val density = LocalDensity.current

    Box(
        modifier = modifier.fillMaxSize().clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box aligns every child at the top start, so each label must apply its AnchorScope
        // offset itself to land on its anchor.
        labels.forEach { (pair, content) ->
            content(
                AnchorScope(
                    data = pair.first,
                    offset = pair.second,
                    canvasSize = canvasSize,
                    density = density,
                )
            )
        }
    }
}

@Composable
fun renderLabels(
    renderedShapes: List<HitArea>,
    canvasSize: Size,
    labelContent: @Composable (AnchorScope.() -> Unit),
) {
    // Each key pairs the shape's data with its anchor, so shapes that share both collapse into one
    // label.
    val map = buildMap<Pair<DataPoint2<*>, Offset>, @Composable AnchorScope.() -> Unit> {
        renderedShapes.forEach { shape ->
            val pair = Pair(shape.data, Offset(shape.labelAnchorX, shape.labelAnchorY))
            put(pair, labelContent)
        }
    }

    drawLabels(
        modifier = Modifier,
        canvasSize = canvasSize,
        labels = map,
    )
}
