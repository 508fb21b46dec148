package app.ui.composables

import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.compose.screen.ThemeLocals
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType

/**
 * A selectable row: icon, text and a check box, framed by a border; a tap anywhere on it toggles it.
 */
@Composable
fun CheckBoxItem(
    checkBoxKey: Any,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    icon: Int,
    iconSize: Dp,
    borderWidth: Dp,
    borderColor: Color,
    checkBoxText: String,
    minLines: Int,
    maxLines: Int,
    iconTint: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            .clickable { onCheckedChange(!isChecked) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, tint = iconTint, modifier = Modifier.size(iconSize))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = checkBoxText, minLines = minLines, maxLines = maxLines, modifier = Modifier.weight(1f))
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}

/**
 * A check box with its text; each hyperlinks key found in the text links to its address. Draws nothing
 * when not visible.
 */
@Composable
fun CustomCheckBox(
    alignment: Alignment.Vertical,
    arrangement: Arrangement.Horizontal,
    text: String,
    hyperlinks: Map<String, String>,
    checked: Boolean,
    visible: Boolean,
    errorType: CustomCheckBoxErrorType,
    onCheckedChange: (Boolean) -> Unit,
) {
    if (!visible) return
    val linked = buildAnnotatedString {
        var start = 0
        val links = hyperlinks.mapNotNull { (word, url) -> text.indexOf(word).takeIf { it >= 0 }?.let { Triple(it, word, url) } }
            .sortedBy { it.first }
        for ((index, word, url) in links) {
            if (index < start) continue
            append(text.substring(start, index))
            withLink(LinkAnnotation.Url(url)) { append(word) }
            start = index + word.length
        }
        append(text.substring(start))
    }
    // The whole row toggles the box, its text included (the links in the text open on their own).
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = alignment,
        horizontalArrangement = arrangement,
    ) {
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = linked, modifier = Modifier.weight(1f).padding(top = 12.dp))
    }
    // Only EMPTY (a mandatory box left unchecked) has a message.
    if (errorType == CustomCheckBoxErrorType.EMPTY) {
        Text(text = stringResource(R.string.checkbox_error_empty), color = ThemeLocals.LocalAppColors.current.error)
    }
}

/** The consent check box's state, seeded from the item; it starts untouched and without error. */
@Composable
fun rememberCheckBoxState(
    checkedState: Boolean,
    options: Map<String, String>,
    visibleState: Boolean,
): CustomClickableTextState = remember(checkedState, options, visibleState) {
    CustomClickableTextState("", "", checkedState, false, visibleState, options, CustomCheckBoxErrorType.NONE)
}
