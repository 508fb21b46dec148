package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** The size in dp of [px] pixels at the current density (the inverse of dpToPx). */
@Composable
fun pxToDp(px: Float): Dp = with(LocalDensity.current) { px.toDp() }

/** The size in dp of [px] whole pixels. */
@Composable
fun pxToDp(px: Int): Dp = pxToDp(px.toFloat())
