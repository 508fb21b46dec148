package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens11.Dimens

/** The inside of a button: a progress ring in [color] while [pressed], else [content]. */
@Composable
internal fun ButtonBody(pressed: Boolean, color: Color, content: @Composable () -> Unit) {
    if (pressed) {
        CircularProgressIndicator(modifier = Modifier.size(Dimens.sizeSixteen), color = color, strokeWidth = Dimens.borderWidth)
    } else {
        content()
    }
}
