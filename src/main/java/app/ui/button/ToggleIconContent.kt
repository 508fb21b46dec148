/*
 * Shows one of two time icons chosen by isBlueIcon. When true, it uses the true-state drawable
 * tinted with the theme primary colour; otherwise it uses the false-state drawable with
 * Color.Unspecified, which makes Icon draw the painter without a tint.
 */
package app.ui.button

import com.talratix.guarda.R
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals

@Composable
fun ToggleIconButton(
    modifier: Modifier,
    isBlueIcon: Boolean,
    contentDescription: String,
) {
    val iconPainter = if (isBlueIcon) {
        painterResource(R.drawable.immediate_time_it_s_true_icon)
    } else {
        painterResource(R.drawable.immediate_time_it_s_false_icon)
    }

    val iconColor = if (isBlueIcon) {
        ThemeLocals.current.primary
    } else {
        Color.Unspecified
    }

    Icon(
        painter = iconPainter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = iconColor,
    )
}
