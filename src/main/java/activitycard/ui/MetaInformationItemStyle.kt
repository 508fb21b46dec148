/*
 * Groups the text style, text colour and optional icon tint for one meta-information item.
 */
package activitycard.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class MetaInformationItemStyle(
    val textStyle: TextStyle,
    val textColor: Color,
    val iconTintColor: Color?,
)
