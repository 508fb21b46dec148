/*
 * Draws a full-width rounded card whose background, icon, icon tint, label and label colour all
 * come from the given PasswordStrength value. The icon and text sit centred in a single row.
 */
package passwordstrength

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.card.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength

/**
 * The caller's modifier applies only to the outer card, with fillMaxWidth appended. The inner row
 * starts from a fresh Modifier.
 */
@Composable
fun PasswordStrengthBar(modifier: Modifier = Modifier, passwordStrength: PasswordStrength) {
    // This colour is passed positionally to CardWithRoundedCorners along with the medium theme
    // shape.
    val contentColor = passwordStrength.getPasswordStrengthContentColor()
    CardWithRoundedCorners(
        modifier.fillMaxWidth(),
        contentColor,
        LocalShapes.current.medium,
    ) {
        // Horizontal centring keeps icon and label grouped in the middle when the card is wider
        // than its content.
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingXSmall),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description makes accessibility services skip the icon, leaving the
            // label to carry the meaning. The tint replaces the drawable's own colours.
            Image(
                painter = painterResource(passwordStrength.strengthImageRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                colorFilter = ColorFilter.tint(passwordStrength.getPasswordStrengthIconColor())
            )
            // The start padding separates the label from the icon.
            Text(
                text = stringResource(passwordStrength.strengthTextRes),
                modifier = Modifier.padding(start = Dimens.spacingXSmall),
                color = passwordStrength.getPasswordStrengthTextColor(),
                style = LocalTypography.current.caption
            )
        }
    }
}
