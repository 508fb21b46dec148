package app.ui.components4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import kotlinx.coroutines.delay

/**
 * A message shown on top of a screen while config.isVisible is set. It reports onDismiss when
 * tapped and once config.visibilityTime has passed. The text is messageResId, or message when no
 * id is given, filled with the placeholders.
 */
@Composable
fun CustomToast(
    modifier: Modifier = Modifier,
    config: ToastDataConfig,
    backgroundColor: Color = if (config.isError) LocalAppColors.current.error else LocalAppColors.current.surface,
    contentColor: Color = if (config.isError) Color.White else LocalAppColors.current.textPrimary,
    onDismiss: () -> Unit
) {
    if (!config.isVisible) return
    val placeholders = config.placeholders.orEmpty().toTypedArray()
    val text = config.messageResId?.let { stringResource(it, *placeholders) }
        ?: config.message?.let { if (placeholders.isEmpty()) it else it.format(*placeholders) }
        ?: ""
    LaunchedEffect(config) {
        delay(config.visibilityTime)
        onDismiss()
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onDismiss() },
        color = backgroundColor,
        contentColor = contentColor,
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 4.dp
    ) {
        Text(text = text, modifier = Modifier.padding(16.dp), color = contentColor)
    }
}
