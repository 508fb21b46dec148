package app.compose.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Body text of a section, drawn in [style]. */
@Composable
fun DescriptionText(style: TextStyle, text: String) {
    Text(text = text, style = style)
}
