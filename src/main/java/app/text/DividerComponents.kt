/*
 * Compose pieces for a labelled separator: a plain coloured box, and a vertical stack of divider,
 * text and divider. Every styling input of TextWithDivider defaults to the current theme locals or
 * shared dimensions. Those defaults are read when the call is composed, so callers usually pass
 * only a modifier.
 */
package app.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun Divider(
    width: Dp,
    height: Dp,
    color: Color,
) {
    // The Box has no content, so its size comes only from the width and height modifiers, and
    // background fills exactly that area.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .background(color)
    )
}

@Composable
fun TextWithDivider(
    modifier: Modifier,
    dividerColor: Color = ThemeLocals.LocalColors.current.dividerColor,
    textColor: Color = ThemeLocals.LocalColors.current.textColor,
    style: TextStyle = ThemeLocals.LocalTypography.current.bodyMedium,
    text: String = stringResource(R.string.prompt_or),
    dividerWidth: Dp = Dimens.sizeDividerWidth,
    dividerHeight: Dp = Dimens.sizeDividerHeight,
) {
    // Top arrangement stacks divider, label and divider downward, and the centred alignment lines
    // each one up horizontally within the column's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(width = dividerWidth, height = dividerHeight, color = dividerColor)
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Dimens.sizeEight),
            color = textColor,
            style = style
        )
        Divider(width = dividerWidth, height = dividerHeight, color = dividerColor)
    }
}
