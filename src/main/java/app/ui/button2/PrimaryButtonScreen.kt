/*
 * Draws a full-screen prompt made of an email icon, a message and an outlined sign-in button
 * pinned to the bottom. Clicks on the button go straight to onPrimaryButtonClick. A Box layers the
 * button over a centered column, so the column's content stays centered whatever the button's
 * height.
 */
package app.ui.button2

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.feedback.FeedbackIcon
import app.ui.feedback.FeedbackMessage
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton

@Composable
fun PrimaryButtonScreen(
    modifier: Modifier = Modifier,
    onPrimaryButtonClick: () -> Unit
) {
    // The Box lets the button align to the bottom independently of the column, and because the
    // column is declared first, the button draws on top of it.
    Box(modifier = modifier) {
        // background comes before padding in the chain, so the theme background also fills the
        // horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(color = ThemeLocals.LocalColors.current.background)
                .padding(horizontal = Dimens.sizeSixteen),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FeedbackIcon(iconResId = R.drawable.ic_email)
            Spacer(Modifier.height(Dimens.sizeTwoForty))
            FeedbackMessage(
                modifier = Modifier.padding(horizontal = Dimens.sizeSixteen, vertical = 0.dp),
                message = stringResource(R.string.already_have_an_account),
                textStyle = ThemeLocals.LocalTypography.current.bodyMedium
            )
            // Arrangement.Center centers the whole group including this trailing spacer, which
            // lifts the icon and message by half of Dimens.sizeTwelve.
            Spacer(Modifier.height(Dimens.sizeTwelve))
        }

        // Padding comes after fillMaxWidth, so the button spans the full width minus
        // Dimens.sizeSixteen on each side, and it keeps the same inset from the bottom edge.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeSixteen),
            text = stringResource(R.string.sign_in),
            onClick = onPrimaryButtonClick
        )
    }
}
