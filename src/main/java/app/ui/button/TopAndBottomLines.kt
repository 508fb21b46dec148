/*
 * Draws a full-width row with the main text on the left and a description and fixed icon on the
 * right. The whole Column is the click target, so a tap anywhere in it calls
 * onTopAndBottomLinesButtonClick. Padding and icon size default to shared dimensions and can be
 * overridden per call.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import dimensions.AppDimens
import interaction.appClickable
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun TopAndBottomLines(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    textDescription: String,
    descriptionStyle: TextStyle,
    horizontalPadding: Dp = AppDimens.rowPadding,
    verticalPadding: Dp = AppDimens.rowPadding,
    iconSize: Dp = AppDimens.trailingIconSize,
    onTopAndBottomLinesButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier.appClickable(onClick = onTopAndBottomLinesButtonClick),
    ) {
        // SpaceBetween has little effect here, because the weighted text takes up the free width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight with fill set to true measures this text after the description and icon. It
            // then gets all the width left over, so long text wraps or is cut instead of pushing
            // them out of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f, true),
                color = LocalAppColors.current.textPrimary,
                style = textStyle,
            )
            // The description keeps its natural width plus its own horizontal padding.
            Text(
                text = textDescription,
                modifier = Modifier.padding(horizontal = AppDimens.descriptionPadding),
                color = LocalAppColors.current.textPrimary,
                style = descriptionStyle,
            )
            Image(
                painter = painterResource(2131231266),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
            )
        }
    }
}
