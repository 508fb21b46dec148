package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals

/**
 * A form field's error text in the theme's error colour, in a box at least [width] wide and
 * [height] high, so an empty message still keeps its space.
 */
@Composable
fun ErrorMessage(message: String, width: Dp = 0.dp, height: Dp = 0.dp) {
    Box(Modifier.widthIn(min = width).heightIn(min = height)) {
        Text(
            text = message,
            color = ThemeLocals.LocalColors.current.error,
            style = ThemeLocals.LocalTypography.current.caption
        )
    }
}
