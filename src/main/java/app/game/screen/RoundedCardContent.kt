/*
 * Draws a progress indicator with an icon and a label laid over it. Both children of the Box start
 * at its top-left, so the Column, composed later, is drawn on top of the indicator. The two top
 * paddings use different Dimens values, and that difference sets where the icon sits against the
 * indicator.
 */
package app.game.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.components4.ProgressIndicator
import app.ui.dimens11.Dimens
import app.ui.layout.AppSpacer

@Composable
fun RoundedCardContent(
    progressTarget: Int,
    iconResId: Int,
    labelResId: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .padding(bottom = Dimens.sizeSixteen),
    ) {
        // progressTarget is handed to the indicator unchanged; how it maps to visible progress is
        // decided inside ProgressIndicator.
        ProgressIndicator(
            progressTarget,
            modifier = Modifier.padding(top = Dimens.sizeSixteen),
        )
        // Icon and label are stacked over the progress indicator
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.sizeTwelve),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, so the
            // label text below carries the meaning; iconResId must be a drawable resource for
            // painterResource.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
            )
            AppSpacer(Modifier.height(Dimens.sizeEight))
            // labelResId is resolved with stringResource, so it must point to a string resource
            // and not a drawable.
            Text(
                text = stringResource(labelResId),
                color = ThemeLocals.colors.current.bodyText,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typographyLocalB.current.bodyMedium,
            )
        }
    }
}
