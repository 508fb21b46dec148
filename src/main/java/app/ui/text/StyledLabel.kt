/*
 * Embeds a platform TextView in Compose at full width and content height, and hands the text,
 * gravity, text appearance and line spacing to an HtmlTextViewUpdate object used as the view's
 * update callback.
 */
package app.ui.text

import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun StyledLabel(
    modifier: Modifier = Modifier,
    text: String,
    // Raw style resource id used as the default text appearance
    @StyleRes textAppearance: Int = 2132017666,
    gravity: Int = Gravity.CENTER_HORIZONTAL,
    lineSpacingMultiplier: Float = 1.2f
) {
    // The factory creates only a bare TextView, so all content and styling arrive through update.
    AndroidView(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        factory = { context ->
            TextView(context)
        },
        update = remember(text, gravity, textAppearance, lineSpacingMultiplier) {
            // Keyed on all four inputs, so a change to any of them yields a new update object,
            // while unchanged inputs reuse the same one across recompositions.
            HtmlTextViewUpdate(
                lineSpacingMultiplier,
                gravity,
                textAppearance,
                text
            )
        }
    )
}
