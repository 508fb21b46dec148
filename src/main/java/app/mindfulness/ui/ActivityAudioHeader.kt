/*
 * Draws one row with the title and, when a subtitle is given, a spacer, an icon and the subtitle.
 * All text uses the theme's body style and text color. Colors and typography come from ThemeLocals
 * composition locals, so they follow whichever theme provides them.
 */
package app.mindfulness.ui

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import audioheader.AudioHeaderDimens

@Composable
fun ActivityAudioHeader(title: String, subtitle: String?) {
    val textColor = ThemeLocals.LocalColors.current.text
    val iconTint = ThemeLocals.LocalColors.current.icon

    // spacedBy puts Dimens.itemSpacing between every child, so the Spacer's width adds to that gap
    // instead of replacing it.
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {

        Text(
            text = title,
            color = textColor,
            style = ThemeLocals.LocalTypography.current.body,
        )

        // A null subtitle shows only the title, but an empty string still shows the spacer and the
        // icon.
        if (subtitle != null) {

            Spacer(
                modifier = Modifier
                    .width(AudioHeaderDimens.spacerWidth)
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_i_background),
                contentDescription = "",
                modifier = Modifier
                    .size(AudioHeaderDimens.iconSize),
                tint = iconTint
            )

            Text(
                text = subtitle,
                color = textColor,
                style = ThemeLocals.LocalTypography.current.body,
            )
        }
    }
}
