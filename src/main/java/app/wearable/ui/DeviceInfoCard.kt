/*
 * Lays out a device setup card inside a parent Column. It stacks the device image with a
 * caller-supplied badge, then the title and description. An optional progress bar and an optional
 * continue button follow. Progress is read as a whole-number percentage.
 */
package app.wearable.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talratix.guarda.domain.wearable.Device2
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import theme.ThemeSecondaryTypography
import theme.ThemeTypography

@Composable
fun ColumnScope.DeviceInfoCard(
    device: Device2,
    title: String,
    description: String,
    buttonLabel: String?,
    iconContent: @Composable BoxScope.() -> Unit,
    continueLabel: String? = null,
    onButtonLambda: () -> Unit,
    onSkip: () -> Unit = {},
    progress: Int? = null
) {
    val typography = ThemeTypography.current
    val secondaryTypography = ThemeSecondaryTypography.current
    val colors = ThemeLocals.current
    // Weight with fill set to true makes this column take all the space the parent has left, so
    // the button added after it ends up at the bottom.
    Column(
        modifier = Modifier
            .weight(1f, true)
    ) {
        DeviceImage(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            device = device,
        ) {
            iconContent.invoke(this)
        }

        Text(
            text = title,
            color = colors.textColor,
            style = typography.labelLarge
        )

        Spacer(modifier = Modifier.size(Dimens.sizeThirtyTwo))

        Text(
            text = description,
            color = colors.textColor,
            style = secondaryTypography.bodyMedium
        )

        // The whole progress block, spacers included, appears only when progress is non-null.
        progress?.let { pv ->
            Spacer(modifier = Modifier.size(Dimens.sizeThirtyTwo))
            LinearProgressIndicator(
                progress = pv.toFloat() / 100,
                modifier = Modifier.height(8.dp).fillMaxWidth(),
                color = colors.iconColor,
                backgroundColor = colors.iconDisabledColor,
            )
            Spacer(modifier = Modifier.size(Dimens.sizeSixteen))
            // Shows the raw value with a percent sign, for example "40%", centered across the full
            // width.
            Text(
                text = "$pv%",
                modifier = Modifier.fillMaxWidth(),
                color = colors.textColor,
                textAlign = TextAlign.Center,
                style = typography.bodyMedium,
            )
        }
    }

    // The button is shown only when buttonLabel is non-null, and continueLabel and onSkip are
    // passed through to ContinueButton unchanged.
    buttonLabel?.let {
        ContinueButton(
            buttonLabel = buttonLabel,
            clickAction = onButtonLambda,
            continueLabel = continueLabel,
            onSkip = onSkip
        )
    }
}
