package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The size in pixels of [dp] at the current density (units.dpToPx). */
@Composable
fun dpToPx(dp: Dp): Float = units.dpToPx(dp)
