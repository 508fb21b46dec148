package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** The size in pixels of [sp] scaled pixels at the current density and font scale. */
@Composable
fun spToPx(sp: Float): Float = with(LocalDensity.current) { sp.sp.toPx() }

/** This size in pixels at the current density (the report pages place their circles and images in pixels). */
val Dp.spToPx: Float
    @Composable get() = with(LocalDensity.current) { this@spToPx.toPx() }
