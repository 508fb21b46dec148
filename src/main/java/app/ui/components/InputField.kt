/*
 * Draws a field-like row that cannot be typed into: a tinted leading icon, the annotated text over
 * the remaining width, and caller-supplied trailing content, all on a shaped background. Tapping
 * the row calls onClick only while enabled is true. When enabled is false, only the icon changes,
 * to disabledIconTint; the text keeps textColor.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A field showing [text] after its [leadingIcon], with [trailingContent] at its end; read-only, a
 * tap on it runs [onClick] while [enabled].
 */
@Composable
fun InputField(
    modifier: Modifier,
    text: AnnotatedString,
    textColor: Color,
    backgroundColor: Color,
    shape: Shape,
    iconSpacing: Dp,
    verticalAlignment: Alignment.Vertical,
    textStyle: TextStyle,
    iconTint: Color,
    disabledIconTint: Color,
    iconSize: Dp,
    leadingIcon: Int,
    enabled: Boolean,
    isError: Boolean,
    contentPadding: PaddingValues,
    trailingContent: @Composable () -> Unit,
    readOnly: Boolean,
    onClick: () -> Unit,
) {
    // The background comes first, so the fill covers the padding. clickable precedes padding, so
    // the whole padded area takes taps.
    Row(
        modifier = modifier.background(backgroundColor, shape).clickable(enabled = enabled, onClick = onClick).padding(contentPadding),
        verticalAlignment = verticalAlignment,
    ) {
        Icon(painterResource(leadingIcon), null, Modifier.size(iconSize), if (enabled) iconTint else disabledIconTint)
        Spacer(Modifier.width(iconSpacing))
        // weight(1f) gives the text the width left over once the icon, the spacer and
        // trailingContent are measured. This keeps trailingContent at the row's end.
        Text(text, Modifier.weight(1f), color = textColor, style = textStyle)
        trailingContent()
    }
}
