/*
 * Draws the scan-frame overlay on a Canvas. The Dp sizes are turned into pixels with the current
 * density and handed to CameraOverlayDrawer, which serves as the draw lambda.
 */
package app.camera3

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals

@Composable
fun drawScanFrame(
    modifier: Modifier = Modifier,
    color: Long = ThemeLocals.appColors.scanFrame,
    offsetX: Dp, // viewfinder 宽度
    offsetY: Dp, // viewfinder 高度
    inset: Dp // 向上的偏移
) {
    val density = LocalDensity.current
    val px1 = with(density) { offsetX.toPx() }
    val px2 = with(density) { offsetY.toPx() }
    val px3 = with(density) { inset.toPx() }

    // Keyed on the colour and the three pixel sizes, so the drawer is rebuilt only when one of
    // them changes.
    Canvas(
        modifier = modifier,
        onDraw = remember(color, px1, px2, px3) { CameraOverlayDrawer(color, px1, px2, px3) }
    )
}
