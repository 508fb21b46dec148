package app.ui.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [colorOnTrue] while this is true, else [colorOnFalse], animated when it changes. */
@Composable
fun Boolean.animateColor(colorOnTrue: Color, colorOnFalse: Color): Color =
    animateColorAsState(if (this) colorOnTrue else colorOnFalse).value
