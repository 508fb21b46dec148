/*
 * Builds the row content for a button: while loading it shows a small circular spinner tinted with
 * loaderColor. Otherwise it runs the caller's content and hands it that same color, so text and
 * icons match the spinner's tint.
 */
package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import app.ui.dimens11.Dimens as AppDimens

fun buttonContent(
    loading: Boolean,
    loaderColor: Color,
    content: @Composable (Color) -> Unit,
): @Composable RowScope.() -> Unit = {
    if (loading) {
        // A butt cap and a transparent track leave only the tinted arc visible.
        CircularProgressIndicator(
            modifier = Modifier.size(AppDimens.sizeFourteen),
            color = loaderColor,
            strokeWidth = ProgressIndicatorDefaults.StrokeWidth,
            backgroundColor = Color.Transparent,
            strokeCap = StrokeCap.Butt,
        )
    } else {
        content(loaderColor)
    }
}
