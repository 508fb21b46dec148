/*
 * Lays out a row with a tinted icon on the left and a text column on the right. The column holds
 * an optional title above a value. The value is given either as an AnnotatedString or as a string
 * resource id. Nearly every size, color and style defaults to the theme locals or Dimens.
 */
package app.ui.text

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * Draws the ic_delete drawable tinted with color, optionally inside a circular border.
 */
@Composable
fun LabeledIcon(
    horizontalPadding: Dp,
    size: Dp,
    color: Color,
    borderColor: Color,
    topPadding: Dp,
    bottomPadding: Dp,
    drawBorder: Boolean
) {
    // Padding is applied before size, so the sized area sits inside it; the total footprint is
    // size plus twice horizontalPadding wide, for example 24dp + 2×8dp = 40dp.
    var base = Modifier.padding(start = horizontalPadding, top = topPadding, end = horizontalPadding, bottom = bottomPadding)
    base = base.size(size)

    if (drawBorder) {
        val border = BorderStroke(Dimens.borderWidth, borderColor)
        // Added after size, so the circle follows the sized icon area rather than the padded outer
        // bounds.
        base = base.border(border, CircleShape)
    }

    val painter = painterResource(R.drawable.ic_delete)
    
    // The color filter is derived from the color argument
    val filter = ColorFilter.tint(color, BlendMode.SrcIn)

    // The SrcIn tint paints color over every opaque pixel of the drawable, replacing its own
    // colors. The empty description gives the image no spoken label.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = base,
        colorFilter = filter
    )
}

/**
 * Generic over T only so valueInput can take either an AnnotatedString or an Int resource id; the
 * branch below decides which at runtime.
 */
@Composable
fun <T> LabeledContent(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    size: Dp = Dimens.iconSize,
    horizontalPadding: Dp = Dimens.iconPadding,
    color: Color = ThemeLocals.colors.current.iconTint,
    borderColor: Color = ThemeLocals.colors.current.border,
    topPadding: Dp = Dimens.spacing,
    bottomPadding: Dp = Dimens.iconPadding,
    titleText: String? = null,
    titleColor: Color = ThemeLocals.colors.current.textPrimary,
    titleStyle: TextStyle = ThemeLocals.labelTypography.current.primaryStyle,
    valueInput: T,
    valueColor: Color = ThemeLocals.colors.current.textPrimary,
    valueStyle: TextStyle = ThemeLocals.valueTypography.current.primaryStyle,
    spacing: Dp = Dimens.spacing,
    drawBorder: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The icon receives its own padding and border settings; the separate spacing below then
        // sets the gap to the text column.
        LabeledIcon(horizontalPadding, size, color, borderColor, topPadding, bottomPadding, drawBorder)
        
        Spacer(Modifier.width(spacing))

        Column(
            modifier = Modifier
        ) {
            // The title and the spacer under it appear only when titleText is non-null; an empty
            // string still takes up that space.
            if (titleText != null) {
                Text(
                    text = titleText,
                    color = titleColor,
                    style = titleStyle
                )
                
                Spacer(Modifier.height(Dimens.textSpacing))
            }
            
            // Handle generic value content (AnnotatedString or string resource ID)
            if (valueInput is AnnotatedString) {
                Text(
                    text = valueInput,
                    color = valueColor,
                    style = valueStyle
                )
            } else {
                // Every value that is not an AnnotatedString is cast to Int and looked up as a
                // string resource, so any other type fails this cast at runtime.
                val textVal = stringResource(valueInput as Int)
                Text(
                    text = textVal,
                    color = valueColor,
                    style = valueStyle
                )
            }
        }
    }
}
