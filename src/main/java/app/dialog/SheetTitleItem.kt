/*
 * Emits the sheet title using the Material (not Material 3) Text with Dimens.m horizontal padding,
 * followed by a spacer of Dimens.l height, all in the colour and style passed in.
 */
package app.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.dimens11.Dimens

internal class SheetTitleItem(
    val title: String,
    val color: Color,
    val style: TextStyle
) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = Dimens.m),
            color = color,
            style = style
        )
        Spacer(Modifier.height(Dimens.l))
    }
}
