package app.ui.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pair.testTagged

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
 * The check box's text in [style] and [color]; each [links] key found in it links to its value,
 * which [onLinkClick] receives when given, else the address opens.
 */
@Composable
fun CustomClickableText(
    text: String,
    links: Map<*, *>,
    style: TextStyle,
    color: Color,
    testTag: String?,
    onLinkClick: ((String) -> Unit)?,
) {
    val linked = buildAnnotatedString {
        var start = 0
        val found = links.mapNotNull { (word, url) ->
            text.indexOf(word.toString()).takeIf { it >= 0 }?.let { Triple(it, word.toString(), url.toString()) }
        }.sortedBy { it.first }
        for ((index, word, url) in found) {
            if (index < start) continue
            append(text.substring(start, index))
            val link = if (onLinkClick == null) LinkAnnotation.Url(url) else LinkAnnotation.Clickable(url) { onLinkClick(url) }
            withLink(link) { append(word) }
            start = index + word.length
        }
        append(text.substring(start))
    }
    Text(text = linked, modifier = Modifier.testTagged(testTag), color = color, style = style)
}

/**
 * The check box an action asks above its buttons (ActionButton): the box with [text], [contentPadding]
 * between box and text; [title] and [subtitle], when given, are the box's and the text's test tags (as
 * the session intro's disclaimer passes them).
 */
@Composable
fun CheckboxRow(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    horizontalArrangement: Arrangement.Horizontal,
    text: String,
    textStyle: TextStyle,
    checked: Boolean,
    checkedColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    contentPadding: Dp,
) {
    Column(modifier) {
        CustomCheckBox(
            checkBoxTestTag = title,
            textTestTag = subtitle,
            horizontalArrangement = horizontalArrangement,
            text = text,
            textStyle = textStyle,
            textSpacing = contentPadding,
            checkedState = checked,
            checkedColor = checkedColor,
            onCheckedChange = onCheckedChange,
        )
    }
}
