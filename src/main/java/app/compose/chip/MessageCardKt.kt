/*
 * Shows a full-width, centred column with an icon, a title and a message stacked vertically,
 * separated by fixed spacers. Callers can change the icon, title style and message colour. The
 * title colour stays the theme grey and the message always uses the large body typography. The
 * whole column is one click target, and onClick defaults to doing nothing, so the block is inert
 * unless a handler is passed.
 */
package app.compose.chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.components.ComponentDimens
import app.ui.dimens11.Dimens

@Composable
fun MessageCard(
    modifier: Modifier,
    // default drawable resource
    icon: Int = 2131231778,
    title: String,
    titleStyle: TextStyle = ThemeLocals.typography.current.labelLarge,
    message: String,
    messageColor: Color = ThemeLocals.appColors.current.grey,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding in the chain, so the touch area covers the full width,
    // including the horizontal padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.sizeSixteen),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(ComponentDimens.iconSize),
        )
        Spacer(modifier = Modifier.height(ComponentDimens.iconSpacing))
        Text(
            text = title,
            color = ThemeLocals.appColors.current.grey,
            textAlign = TextAlign.Center,
            style = titleStyle,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        // Unlike the title, whose style can be overridden, the message style is fixed; only its
        // colour is a parameter.
        Text(
            text = message,
            color = messageColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.bodyTypography.current.bodyLarge,
        )
    }
}
