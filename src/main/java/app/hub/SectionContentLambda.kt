/*
 * Returns a composable lambda that, once invoked inside composition, lays out a horizontally
 * centred column for one phase: title, remote illustration, description and a full-width continue
 * button, separated by spacers. Nothing is drawn when phaseDetailsContent itself is called. A null
 * phaseDetails, or a null field within it, becomes an empty string, so the title, image URL and
 * description are still passed to their composables. Colours and typography come from the theme
 * locals at the moment the lambda is composed.
 */
package app.hub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.care.model.PhaseDetails
import app.phase.PhaseImagePlaceholder
import app.phase.PhaseImageSize
import app.ui.PrimaryButton
import app.ui.RemoteImage
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.theme.LocalAppImages
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography

/** Phase overview: title, illustration, description and a continue button. */
fun phaseDetailsContent(phaseDetails: PhaseDetails?, onContinue: () -> Unit): @Composable () -> Unit = {
    Column(
        modifier = t0.m0_2.d(Modifier).padding(horizontal = Dimens.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is centred across the full width and uses heading typography, while the
        // description below uses body typography.
        Text(
            text = phaseDetails?.title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalHeadingTypography.current.title
        )
        Spacer(Modifier.height(Dimens.spacingMedium))
        // The image is fixed to PhaseImageSize and cropped to fill it. When phaseDetails is null
        // it receives an empty URL together with the theme's fallback image and
        // PhaseImagePlaceholder.
        RemoteImage(
            modifier = Modifier.size(PhaseImageSize),
            url = phaseDetails?.imageUrl ?: "",
            fallback = LocalAppImages.current.fallback,
            contentScale = ContentScale.Crop,
            placeholder = PhaseImagePlaceholder
        )
        Spacer(Modifier.height(Dimens.spacingMedium))
        Text(
            text = phaseDetails?.description ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.body
        )
        // The larger gap separates the text block from the action button.
        Spacer(Modifier.height(Dimens.spacingLarge))
        // onContinue is passed through unchanged, so the caller decides what continuing does.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.phase_details_continue),
            onClick = onContinue
        )
        // The trailing spacer adds bottom margin below the button.
        Spacer(Modifier.height(Dimens.spacingMedium))
    }
}
