/*
 * Builds a centered greeting step for the wizard: a circular remote image loaded from the title
 * argument, an optional hello line built from subtitle, and a fixed get-ready heading. WizardStep
 * stacks that block above a next button, and the block is weighted so it takes the height the
 * button leaves. Whether the button is enabled comes from enteredContinue.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talratix.guarda.quavitix.R
import app.ui.dimens11.Dimens
import image.RemoteImage
import sizes.WizardSizes
import app.compose.screen.ThemeLocals.LocalTextStyles
import app.compose.screen.ThemeLocals.LocalTheme
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.components.NextButtonContent

@Composable
fun TitleAndSubtitle(
    modifier: Modifier,
    title: String?,
    subtitle: String?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingTiny),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title parameter is passed as the image URL; a null title goes to RemoteImage as is,
        // with ImagePlaceholder as the placeholder.
        RemoteImage(
            modifier = Modifier.size(WizardSizes.imageSize),
            url = title,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholder = ImagePlaceholder
        )
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo + Dimens.verticalSpacing))

        // The greeting line and the gap after it appear only when subtitle is non-null, and
        // subtitle fills the format argument of general_hello.
        if (subtitle != null) {
            Text(
                text = stringResource(R.string.general_hello, subtitle),
                color = LocalTheme.current.textColor,
                style = LocalTextStyles.current.bodyLarge,
            )
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        }

        Text(
            text = stringResource(R.string.general_get_ready),
            modifier = Modifier.fillMaxWidth(),
            color = LocalTheme.current.textColor,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.titleLarge
        )
    }
}

@Composable
fun WizardStep(
    title: String?,
    subtitle: String?,
    enteredContinue: Boolean,
    onNextButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // weight(1f) makes the title block fill the column's remaining height, which pushes
        // NextButtonContent to the bottom.
        TitleAndSubtitle(Modifier.weight(1f), title, subtitle)
        // The button is enabled only while enteredContinue is true.
        NextButtonContent(
            nextString = R.string.general_wellbeing,
            expectedButtonEnabled = enteredContinue,
            onNextButtonClick = onNextButtonClick
        )
    }
}
