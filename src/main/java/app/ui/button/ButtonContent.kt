/*
 * Renders the inner content of a button inside a row: a sized circular progress indicator while
 * loading, otherwise an optional start icon with a spacer, the label text and an optional trailing
 * composable. All inputs are fixed at construction, and the composable invoke call reads them
 * again each time it runs.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import styling.ShapedTextStyle
import app.ui.dimens11.Dimens

class ButtonContent(
    private val isLoading: Boolean,
    private val progressSize: Dp,
    private val backgroundColor: Color,
    private val startIcon: Int?,
    private val textStyle: ShapedTextStyle,
    private val text: String,
    private val textOverflow: TextOverflow,
    private val textMaxLines: Int,
    private val endContent: (@Composable () -> Unit)?,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Loading replaces everything, including endContent, and the spinner and the text share
        // backgroundColor as their colour.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(progressSize),
                color = backgroundColor,
                strokeWidth = Dimens.progressStrokeWidth,
            )
        } else {
            // The spacer is emitted only together with the icon, so text without an icon sits
            // flush at the start.
            if (startIcon != null) {
                Image(
                    painter = painterResource(startIcon),
                    contentDescription = null,
                )
                Spacer(
                    modifier = Modifier.width(Dimens.sizeTen)
                )
            }

            Text(text = text, color = backgroundColor, overflow = textOverflow, maxLines = textMaxLines, style = textStyle.textStyle)

            endContent?.invoke()
        }
    }
}
