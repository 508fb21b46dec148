package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The content of [AnimatedButton]: the text if it is not blank, else the icon, both tinted with [contentColor].
 */
@Composable
internal fun ButtonLabelContent(
    text: String,
    contentColor: State<Color>,
    @DrawableRes iconResId: Int,
    contentModifier: Modifier,
) {
    // Text that is empty or only whitespace shows the icon instead. Only the icon receives
    // contentModifier.
    if (text.isNotBlank()) {
        Text(text = text, color = contentColor.value)
    } else {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = contentModifier,
            tint = contentColor.value,
        )
    }
}
