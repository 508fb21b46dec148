package app.corner

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** Clips what the element draws to its bounds, so content sliding in or out is not drawn outside. */
fun Modifier.clipContent(): Modifier = clipToBounds()
