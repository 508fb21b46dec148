/*
 * Small function values: a range-of-motion unit measurement for each body side, an item value
 * selector, and placeholder visuals for loading lists and images.
 */
package move.prescription.ui

import X1.f_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.state2.p_2
import app.ui.image.PlaceholderIcon
import loading.LoadingPlaceholders
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import shimmer.ShimmerSurface

val romUnitMeasurement: (VisionMotionPacket, BodySide) -> Any? = { packet, side ->
    VisionRom.Unit.measure(packet, side)
}

/**
 * Ignores the first argument and returns the item's a.
 */
val itemValueSelector: (p_2, f_2.b_2) -> Any? = { _, item ->
    item.a
}

val listPlaceholderShimmer: @Composable () -> Unit = {
    ShimmerSurface(content = LoadingPlaceholders.listPlaceholder)
}

/**
 * The ratio 0.83 is width over height, so an icon 100 pixels wide is about 120 pixels tall.
 */
val imagePlaceholder: @Composable () -> Unit = {
    PlaceholderIcon(modifier = Modifier.fillMaxWidth().aspectRatio(0.83f))
}
