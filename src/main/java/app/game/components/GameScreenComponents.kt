/*
 * Composable building blocks for screens built from the registration strings: a centered welcome
 * header, a surface-coloured card that pairs a step title with caller content, an icon-and-label
 * row, and a help link that reports a support address. showContainer always calls showStepTitle
 * before its content lambda, so each card opens with the step row. Colours, text styles and shapes
 * come from ThemeLocals composition locals and follow the enclosing theme.
 */
package app.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.compose.screen.ThemeLocals
import app.environment2.ProgramStringsDefaults
import app.ui.components4.ProgressIndicator
import app.ui.content.ContentDimens
import app.ui.dimens11.Dimens
import app.ui.text.ClickableLinkText

/**
 * Stacks the title, decorative shield image and welcome text in a full-size column. The spacers,
 * not an Arrangement, set each vertical gap, so moving a child means moving its spacers too.
 */
@Composable
fun showWelcomeMessage() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        Text(
            text = stringResource(R.string.registration_title),
            modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
            color = ThemeLocals.LocalColors.current.onBackground,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = ThemeLocals.LocalLargeTextStyles.current.bold
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))

        Image(
            painter = painterResource(R.drawable.ic_security_shield),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(Dimens.sizeEight))

        // Uses ContentDimens.horizontalPadding rather than the title's inset, so the two texts can
        // wrap at different widths.
        Text(
            text = stringResource(R.string.registration_welcome),
            modifier = Modifier.padding(horizontal = ContentDimens.horizontalPadding),
            color = ThemeLocals.LocalColors.current.onBackground,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = ThemeLocals.LocalMediumTextStyles.current.regular
        )

        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
    }
}

@Composable
fun showContainer(
    step: Int,
    titleRes: Int,
    spacing: Dp = Dimens.sizeThirtyTwo,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here. The first padding sits outside the background as a margin, and
    // the second insets the content inside the rounded surface, so horizontally the content lies
    // two insets from the parent edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .background(ThemeLocals.LocalColors.current.surface, ThemeLocals.LocalShapes.current.radiusM)
            .padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Content runs in the same ColumnScope as the title row. spacedBy therefore puts the
        // spacing gap between the title and each child, with no gap before the first child or
        // after the last.
        showStepTitle(step, titleRes)
        content()
    }
}

@Composable
fun showStepTitle(step: Int, titleRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The step number is passed through unchanged. The title text then takes the width left
        // after the indicator and spacer.
        ProgressIndicator(step)
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.onBackground,
            textAlign = androidx.compose.ui.text.style.TextAlign.Start,
            style = ThemeLocals.LocalLargeTextStyles.current.regular
        )
    }
}

@Composable
fun showIconLabel(
    iconRes: Int,
    labelRes: Int,
    spacing: Dp = Dimens.sizeSixteen,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    iconSize: Dp? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = verticalAlignment
    ) {
        // A null iconSize leaves the painter at its intrinsic size; otherwise Modifier.size forces
        // a square of that size.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = if (iconSize != null) Modifier.size(iconSize) else Modifier
        )
        Spacer(modifier = Modifier.width(spacing))
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.onBackground,
            textAlign = androidx.compose.ui.text.style.TextAlign.Start,
            style = ThemeLocals.LocalSmallTextStyles.current.regular
        )
    }
}

@Composable
fun showHelpEmailButton(onHelpEmailClick: (String) -> Unit) {
    // Resolves the address from the resource id in the current defaultStrings, so the callback
    // gets the text itself. The remember below keys on this address and the callback, so the
    // onClick lambda is rebuilt only when either one changes.
    val helpEmail = stringResource(ProgramStringsDefaults.defaultStrings.current.helpEmail)

    ClickableLinkText(
        text = stringResource(R.string.registration_help_link),
        style = ThemeLocals.LocalSmallTextStyles.current.regular.copy(
            color = ThemeLocals.LocalColors.current.onBackground
        ),
        label = stringResource(R.string.registration_help_text),
        onClick = remember(onHelpEmailClick, helpEmail) { { onHelpEmailClick(helpEmail) } },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen)
            .background(ThemeLocals.LocalColors.current.surface, ThemeLocals.LocalShapes.current.radiusS)
            .padding(Dimens.sizeSixteen)
    )
}
