/*
 * Stacks a title above a subtitle in a full-width column that responds to taps.
 */
package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.dimens11.Dimens

/**
 * A full-width button of two lines: the title over the subtitle, each in its own style.
 */
@Composable
fun TwoLineTextButton(
    title: String,
    titleStyle: TextStyle,
    subtitle: String,
    subtitleStyle: TextStyle,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the 16 dp inset lies inside the tap area. The whole
    // padded block reacts to taps, not just the two texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Dimens.sizeSixteen)
    ) {
        Text(text = title, style = titleStyle)
        Text(text = subtitle, style = subtitleStyle)
    }
}
