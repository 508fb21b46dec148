/*
 * Draws the row inside the stars card of ExerciseSheet: a tinted paper icon beside a semibold
 * caption that formats the star total into a string resource. The row is padded within the card,
 * and the icon and text are centred vertically.
 */
package game.viewmodel

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypographySemiBold
import app.ui.dimens11.Dimens
import app.ui.icons.IconDimens

@Composable
fun BoxScope.RoundedCardContent(exerciseCount: Int) {
    Row(
        modifier = Modifier.padding(
            horizontal = Dimens.cardHorizontalPadding.dp,
            vertical = Dimens.cardVerticalPadding.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.cardVerticalPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.paper),
            contentDescription = "",
            modifier = Modifier.size(IconDimens.size),
            colorFilter = ColorFilter.tint(LocalAppColors.current.iconPrimary),
        )
        Text(
            text = stringResource(R.string.stars_sheet_value, exerciseCount),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypographySemiBold.current.bodySmall,
        )
    }
}
