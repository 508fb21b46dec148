/*
 * Holds two survey inputs. TextFieldOption shows an option's text in a rounded, bordered row in
 * which only the trailing arrow button responds to taps. TextFieldWithValue is a single-line
 * Material 3 text field that passes every edit and focus change back to its caller. The caller
 * must feed each new value back in through value for the typed text to appear.
 */
package app.ui.components4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldColors

/**
 * A survey's option as a field: its text in an outlined row, and the icon at its right end, which alone reports
 * the option chosen.
 */
@Composable
fun TextFieldOption(
    modifier: Modifier = Modifier,
    text: String,
    enabledIndicatorColor: Color,
    disabledIndicatorColor: Color,
    leadingIconTint: Color,
    onRightIconClick: () -> Unit,
) {
    // The corner radius and the start padding are both 16 dp. Only the start is padded, and the
    // IconButton at the end supplies its own touch area.
    val shape = RoundedCornerShape(Dimens.sizeSixteen)
    // The border is applied before padding, so it surrounds the padded content.
    Row(
        modifier = modifier.border(1.dp, enabledIndicatorColor, shape).padding(start = Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the free width, keeping the arrow at the row's end.
        Text(text = text, modifier = Modifier.weight(1f), color = ThemeLocals.LocalAppColors.current.textPrimary)
        IconButton(onClick = onRightIconClick) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = leadingIconTint)
        }
    }
}

/** A survey's free-text field: its hint as the label, the value its caller keeps, and its focus reported. */
@Composable
fun TextFieldWithValue(
    modifier: Modifier = Modifier,
    hint: String,
    value: String,
    color: FormTextFieldColors,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    // onFocusChanged reports the new isFocused value each time focus enters or leaves the field.
    // When customTextFieldColors is null, Material 3's default colours are used.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { onFocusChange(it.isFocused) },
        label = { Text(hint) },
        singleLine = true,
        colors = color.customTextFieldColors ?: TextFieldDefaults.colors(),
    )
}
