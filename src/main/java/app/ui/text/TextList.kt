/*
 * Renders a numbered list as one Row per item: a formatted index, a spacer, then content chosen by
 * the item's runtime type. String, Int and AnnotatedString items become plain Text.
 * OrderedTextItem entries are formatted with their arguments, and when they carry links they are
 * drawn with HyperlinkClickableText, which forwards taps to onHyperlinkClick.
 */
package app.ui.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

@Composable
fun TextList(
    modifier: Modifier = Modifier,
    items: ArrayList<Any>,
    color: Color = AppTheme.colors.text,
    textStyle: TextStyle,
    numberSpacing: Dp = Dimens.spacingTinyThree,
    numberFormat: String = "%1d.",
    hyperlinkTextColor: Color = AppTheme.colors.text,
    hyperlinkTextStyle: TextStyle,
    itemSpacing: Dp = Dimens.spacingSmall,
    onHyperlinkClick: (link: String) -> Unit = {},

) {
    // Every item except the last gets itemSpacing as bottom padding, so the list ends without a
    // trailing gap; the caller's modifier is reused as the base of every row.
    items.forEachIndexed { index, item ->
        val mod =
            if (index != items.lastIndex) modifier.padding(bottom = itemSpacing)
            else modifier

        Row(
            modifier = mod
        ) {
            Text(
                text = numberFormat.format(index + 1),
                style = textStyle,
                color = color,
            )
            Spacer(Modifier.width(numberSpacing))
            Column {
                // An item of any other type still gets its number, but its Column stays empty.
                when (item) {
                    is String -> Text(
                        text = formatString(item),
                        color = color,
                        style = textStyle,
                    )

                    is Int -> Text(
                        text = getStringResource(item),
                        color = color,
                        style = textStyle,
                    )

                    is AnnotatedString -> Text(
                        text = item,
                        color = color,
                        style = textStyle
                    )

                    is OrderedTextItem -> {
                        val hyperlinks = item.hyperlinks
                        // formatArgs is spread into the vararg call, so an empty list passes no
                        // arguments.
                        val text = formatString(item.text, *item.formatArgs.toTypedArray())
                        // A null or empty map falls back to a plain Text with the same color and
                        // style.
                        if (!hyperlinks.isNullOrEmpty())
                            HyperlinkClickableText(
                                text = text,
                                hyperlinks = hyperlinks,
                                textStyle = textStyle,
                                hyperlinkTextStyle = hyperlinkTextStyle,
                                textColor = color,
                                hyperlinkTextColor = hyperlinkTextColor,
                                onClick = onHyperlinkClick
                            )
                        else {
                            Text(
                                text = text,
                                color = color,
                                style = textStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
