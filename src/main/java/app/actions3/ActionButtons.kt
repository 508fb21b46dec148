/*
 * Shows a centred notice made of a title line, a body line and a full-width outlined okay button
 * that calls onButtonClick. The two texts and the button are stacked in one Column with spacers
 * between them. The composable keeps no state of its own, so the caller alone decides what a click
 * does.
 */
package app.actions3

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.OutlinedTextButton
import app.ui.buttonstyle.ButtonStyle
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

object ActionButtons {
    @Composable
    fun Content(
        onButtonClick: () -> Unit
    ) {
        // verticalScroll lets the stack scroll when it is taller than the space available.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // textPadding is used only by the button. Both texts use sizeTwelve as their
            // horizontal padding instead.
            val textPadding = Dimens.sizeSixteenAlias
            Text(
                stringResource(R.string.dwsActions1),
                Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeTwelve),
                style = ThemeLocals.LocalTitleTypography.current.bodyLarge,
                color = ThemeLocals.LocalColors.current.onSurface,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Dimens.sizeSixteenAlias))
            Text(
                stringResource(R.string.dwsActions2),
                Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeTwelve),
                style = ThemeLocals.LocalBodyTypography.current.bodyMedium,
                color = ThemeLocals.LocalColors.current.onSurface,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Dimens.sizeTwelve))
            // The button takes the full width minus textPadding on each side and passes
            // onButtonClick straight through as its click handler.
            OutlinedTextButton(
                Modifier.fillMaxWidth().padding(horizontal = textPadding),
                ButtonStyle.Outlined,
                text = stringResource(R.string.okay),
                onClick = onButtonClick,
            )
        }
    }
}
