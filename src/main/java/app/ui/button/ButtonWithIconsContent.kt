/*
 * Builds the content for a button that can hold a leading image, optional leading content, a label
 * with an icon, a supporting row and trailing content, all laid out left to right in one Row. The
 * Row holds the leading image, then the leading content, then a Column with the label row and the
 * optional supporting row, then an end icon. iconAtEnd decides whether the icon sits beside the
 * label inside the Column or after the Column. wrapContent decides whether the label and Column
 * take the remaining width through weight or size to their content. The Row is centered vertically
 * when neither icon is given.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import widgets.LeadingImageContainer

fun buttonWithIconsContent(
    icon: Int?,
    supportingIcon: Int?,
    verticalAlignment: Alignment.Vertical,
    leadingImage: Int?,
    leadingContent: (@Composable () -> Unit)?,
    iconAtEnd: Boolean,
    wrapContent: Boolean,
    leadingImageSize: Dp?,
    leadingImageEnabled: Boolean,
    leadingImagePaddingStart: Dp,
    leadingImagePaddingEnd: Dp,
    iconColorFilter: ColorFilter?,
    supportingText: String?,
    textHorizontalPadding: Dp,
    text: String?,
    annotatedText: AnnotatedString?,
    maxLines: Int?,
    minLines: Int?,
    fontWeight: FontWeight?,
    trailingFontWeight: FontWeight?,
    softWrap: Boolean,
    textStyle: TextStyle,
    contentColor: Color,
    textAlign: Int,
    textOverflow: Int,
    compact: Boolean,
    iconSize: Dp,
    badgeCount: Int?,
    supportingTextColor: Color,
    supportingTextStyle: TextStyle,
    badgePadding: Dp,
    trailingContent: (@Composable () -> Unit)?,
): @Composable RowScope.() -> Unit = {
    val rowAlignment =
        if (icon == null && supportingIcon == null) Alignment.CenterVertically else verticalAlignment
    Row(verticalAlignment = rowAlignment) {
        // The image uses leadingImageSize when one is given and otherwise wraps to the drawable.
        // Because size comes before padding in the chain, a fixed size has its start and end
        // padding taken from inside it.
        if (leadingImage != null) {
            val leadingImageModifier =
                if (leadingImageSize != null) Modifier.size(leadingImageSize) else Modifier.wrapContentSize()
            LeadingImageContainer(
                {
                    Image(
                        painter = painterResource(leadingImage),
                        contentDescription = null,
                        modifier = leadingImageModifier.padding(
                            start = leadingImagePaddingStart,
                            end = leadingImagePaddingEnd,
                        ),
                        colorFilter = iconColorFilter,
                    )
                },
                leadingImageEnabled,
                Color.Transparent,
                0.dp,
            )
        }
        // Leading content follows the leading image, so both can appear together.
        leadingContent?.invoke()
        // The Column takes the remaining width only when the icon goes at the end and content is
        // not wrapped, which pushes the end icon to the far edge.
        Column(
            modifier = if (iconAtEnd && !wrapContent) Modifier.weight(1f) else Modifier,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With wrapContent the label sizes to its text. Otherwise it fills the label row,
                // so an inline icon lands at that row's end.
                val textModifier = if (wrapContent) Modifier.wrapContentSize() else Modifier.weight(1f)
                ButtonLabel(
                    textModifier.padding(horizontal = textHorizontalPadding),
                    text,
                    annotatedText,
                    maxLines,
                    minLines,
                    fontWeight,
                    trailingFontWeight,
                    softWrap,
                    textStyle,
                    contentColor,
                    textAlign,
                    textOverflow,
                )
                // Icon next to the label unless it is placed at the end of the button
                if (icon != null && !iconAtEnd) {
                    ButtonIcon(compact, contentColor, iconSize, icon, iconColorFilter)
                }
            }
            // Supporting text or a supporting icon is enough to show this row. trailingContent is
            // passed only here, so it is not drawn when both are null.
            if (supportingText != null || supportingIcon != null) {
                ButtonSupportingContent(
                    supportingText,
                    supportingIcon,
                    badgeCount,
                    supportingTextColor,
                    supportingTextStyle,
                    badgePadding,
                    textHorizontalPadding,
                    trailingContent,
                )
            }
        }
        // iconAtEnd places the icon in exactly one of its two possible spots.
        if (icon != null && iconAtEnd) {
            ButtonIcon(compact, contentColor, iconSize, icon, iconColorFilter)
        }
    }
}
