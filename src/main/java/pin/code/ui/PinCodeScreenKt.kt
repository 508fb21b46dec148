/*
 * Builds the PIN entry screen in Compose: PinCodeHeader puts a top navigation bar with a back
 * action around PinCodeContent, which shows four PIN digits from the view model's state above a
 * keypad, with an optional outlined button at the bottom. Keypad presses and the button click go
 * straight to the view model, and its new state recomposes the digit row. The screen itself holds
 * no state, so the view model is the only place where digits are added or removed.
 */
package pin.code.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.pair.actionBarPadding
import app.pincode.ui.pinCodeRow
import app.topnav.TopNavigationScreen
import app.ui.button.OutlinedTextButton
import app.ui.components4.Keypad
import app.ui.dimens.Dimens
import tortato.TortaToCodeViewModel
import ui.topnav.TopNavigationConfigs

@Composable
internal fun PinCodeContent(viewModel: TortaToCodeViewModel, labelText: String) {
    // This is a delegated read of the view model's state, so each new state recomposes this
    // content and refreshes the four digits.
    val uiState by viewModel.state

    // SpaceBetween pushes the digit and keypad group to the top and the optional label button to
    // the bottom of the full height.
    Column(
        modifier = Modifier
            .actionBarPadding()
            .fillMaxSize()
            .background(ThemeLocals.LocalColors.current.background), verticalArrangement = Arrangement.SpaceBetween,
    ) {
        //Group 1 - Pin code + Keypad
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(Dimens.pinCodeTopSpacing))
            // The four digits are packed into an array and spread into the vararg parameter in
            // first to fourth order, so the row's slots match that order.
            pinCodeRow(
                *arrayOf(
                    uiState.firstPinCodeDigit,
                    uiState.secondPinCodeDigit,
                    uiState.thirdPinCodeDigit,
                    uiState.fourthPinCodeDigit
                )
            )
            Spacer(Modifier.height(Dimens.pinCodeBottomSpacing))
            // Digit and backspace presses are passed as method references, so the keypad only
            // reports input and the view model decides how the digits change.
            Keypad(
                width = Dimens.keypadButtonWidth,
                height = Dimens.keypadButtonHeight,
                onDigitButtonClick = viewModel::onDigitPressed,
                backSpaceButtonClick = viewModel::onBackSpacePressed
            )
        }
        //Group 2 - Button
        // dont show the button when its empty
        if (!labelText.isBlank()) {
            // isBlank also hides the button for text made only of spaces, for example "  ". Clicks
            // go to the view model's label handler.
            LabelButton(labelText = labelText, onLabelButtonClick = viewModel::onLabelButtonPressed)
        }
    }
}

@Composable
fun PinCodeHeader(
    viewModel: TortaToCodeViewModel,
    titleText: String,
    description: String = "",
    launchProgressBar: Boolean = true,
    onBackButtonClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding()
    ) {
        // The description argument becomes PinCodeContent's label text, so the empty default shows
        // no bottom button.
        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                title = titleText, onBackButtonClick = onBackButtonClick
            ), content = { PinCodeContent(viewModel, description) }
        )
    }
}

@Composable
fun LabelButton(labelText: String, enabled: Boolean = true, onLabelButtonClick: () -> Unit) {
    // With Bottom arrangement the button sits at the bottom of its column, and a fixed spacer
    // below keeps it off the screen edge.
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextButton(
            text = labelText, enabled = enabled, onClick = onLabelButtonClick
        )
        Spacer(Modifier.height(Dimens.labelButtonBottomSpacing))
    }
}
