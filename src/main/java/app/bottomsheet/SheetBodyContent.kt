/*
 * Lays out the body of an illustrated sheet: a centred title, a decorative image, centred styled
 * text, a full-width outlined button and an optional text button. It contains no BottomSheet, so
 * visibility and dismissal belong to whichever composable places it. The title arrives as a ready
 * String and the body as an AnnotatedString, while both button labels are resource IDs resolved
 * here through stringResource.
 */
package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.dimens11.SheetDimens

@Composable
internal fun SheetBodyContent(
    title: String,
    iconRes: Int,
    annotatedText: AnnotatedString,
    textRes: Int,
    isLoading: Boolean,
    onClick: (() -> Unit)?,
    fallbackClick: () -> Unit,
    badgeRes: Int?,
    onBadgeClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = Dimens.sizeSixteen,
                vertical = Dimens.spacingTinyAlias
            )
            .navigationBarsPadding()
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            color = ThemeLocals.localColors.current.textColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.localTitleTypography.current.bodyLarge
        )
        // contentDescription is null, so accessibility services treat the illustration as
        // decorative and skip it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.spacingTinyAlias)
                .align(Alignment.CenterHorizontally)
                .size(SheetDimens.illustrationSize)
        )
        Text(
            text = annotatedText,
            modifier = Modifier.padding(top = Dimens.sizeSixteen),
            color = ThemeLocals.localColors.current.textColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.localBodyTypography.current.bodyMedium
        )
        // Padding is applied before fillMaxWidth, so the button fills the column minus
        // Dimens.sizeSixteen on each side rather than the full width. The click falls back to
        // fallbackClick whenever onClick is null, so the button always has a handler.
        OutlinedTextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.sizeThirtyTwo)
                .padding(horizontal = Dimens.sizeSixteen)
                .fillMaxWidth(fraction = 1f),
            text = stringResource(textRes),
            isLoading = isLoading,
            onClick = onClick ?: fallbackClick
        )

        // When badgeRes is null, the second button is not composed at all and onBadgeClick goes
        // unused. Otherwise the resource is resolved as the button's label.
        badgeRes?.let {
            textButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.sizeSixteen)
                    .padding(horizontal = Dimens.sizeSixteen)
                    .fillMaxWidth(fraction = 1f),
                text = stringResource(it),
                onClick = onBadgeClick
            )
        }

    }
}
