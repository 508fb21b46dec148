package app.ui.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * A tappable card: an icon, a title with an optional [description] below it, and with [hasArrowIcon] an arrow at
 * its end (written where the tree has none; the unplanned activities' lists show one for each item). Its texts
 * take the screen's background colour, to read on [containerColor].
 */
@Composable
fun ShowSummaryCard(
    title: String,
    description: String? = null,
    @DrawableRes iconResId: Int,
    containerColor: Color,
    hasArrowIcon: Boolean = false,
    onClick: () -> Unit,
) {
    val textColor = LocalAppColors.current.background
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        Row(
            modifier = Modifier.padding(Dimens.sizeSixteen),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(iconResId), null, Modifier.size(Dimens.sizeTwentyFour), Color.Unspecified)
            Column(Modifier.weight(1f)) {
                Text(title, color = textColor, style = LocalAppTypography.current.bodyMedium)
                if (description != null) Text(description, color = textColor, style = LocalAppTypography.current.bodyMedium)
            }
            if (hasArrowIcon) Icon(painterResource(R.drawable.ic_chevron_right), null, Modifier.size(Dimens.sizeTwentyFour), textColor)
        }
    }
}
