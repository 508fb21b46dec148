package components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A list's sticky header bar: its content on the given background, raised by [elevation]. */
@Composable
fun ToggleBar(modifier: Modifier, elevation: Dp, backgroundColor: Color, content: @Composable () -> Unit) {
    Surface(modifier = modifier, color = backgroundColor, elevation = elevation, content = content)
}
