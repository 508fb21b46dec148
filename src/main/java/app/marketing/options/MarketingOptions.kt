/*
 * Lays out a Compose screen with a centered title, survey options, a continue button in the bottom
 * bar and an optional toast. MarketingOptionsScreen keeps no state of its own. Every value arrives
 * as a parameter and every action leaves through a callback, so the caller owns selection, typed
 * text, loading and toast visibility. OtherOptionTextField draws the title and leaves the options
 * and the other-option text field to showSurveyOptions, passing back only a chosen option's key.
 */
package app.marketing.options

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components4.ToastDataConfig
import app.compose.screen.ThemeLocals
import app.ui.components4.CustomToast
import app.ui.layout.windowPadding
import app.ui.resources.ScreenHelper
import spacing.Spacing
import app.survey.showSurveyOptions
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

/**
 * The parameters map onto the button this way: enabled feeds its isLoading, visible its enabled
 * flag and dismissible its alpha of 1 or 0. selectedOption is a toast config: non-null shows
 * CustomToast, and null shows none.
 */
@Composable
fun MarketingOptionsScreen(
    enabled: Boolean,
    selectedOption: ToastDataConfig?,
    dismissible: Boolean,
    visible: Boolean,
    otherOptionValue: String,
    onOptionClicked: (String) -> Unit,
    onOtherOptionValueChange: (String) -> Unit,
    onOtherOptionFocused: (Boolean) -> Unit,
    onOptionContinueClick: () -> Unit,
    onHideToast: () -> Unit
) {
    Scaffold(
        modifier = Modifier.windowPadding(),
        bottomBar = {
            // The bottom bar's lambda (ToggleSwitchContent): the continue button is drawn, though clear, only while
            // the other option is chosen, takes taps once its text is given and spins while the answer is sent.
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth().padding(Dimens.sizeSixteen).alpha(if (dismissible) 1.0f else 0.0f),
                text = stringResource(R.string.common_btn_continue),
                enabled = visible,
                isLoading = enabled,
                onClick = onOptionContinueClick
            )
        },
        containerColor = ThemeLocals.colors.current.screenBackground,
        content = { paddingValues ->
            OtherOptionTextField(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                onOptionClicked = onOptionClicked,
                otherOptionValue = otherOptionValue,
                onOtherOptionValueChange = onOtherOptionValueChange,
                onOtherOptionFocused = onOtherOptionFocused
            )
            selectedOption?.let {
                // The toast is drawn after the column in the same content slot, so it sits on top
                // of it. Dismissing it calls onHideToast.
                CustomToast(
                    modifier = Modifier.padding(paddingValues),
                    config = it,
                    onDismiss = onHideToast,
                )
            }
        }
    )
}

/**
 * label falls back to a string looked up through ScreenHelper. MarketingOptionsScreen never passes
 * one, so that screen always shows the default.
 */
@Composable
fun OtherOptionTextField(
    modifier: Modifier,
    label: String = ScreenHelper.getStringResource(
        id = R.string.benefit_content_description
    ),
    onOptionClicked: (String) -> Unit,
    otherOptionValue: String,
    onOtherOptionValueChange: (String) -> Unit,
    onOtherOptionFocused: (Boolean) -> Unit
) {
    val itemSpacing = Spacing.itemSpacing
    val edgePadding = Spacing.edgePadding
    // Children are spaced by itemSpacing and centered vertically as a group. The top padding uses
    // itemSpacing, while the sides and bottom use edgePadding.
    Column(
        modifier = modifier.padding(
            start = edgePadding,
            top = itemSpacing,
            end = edgePadding,
            bottom = edgePadding
        ),
        verticalArrangement = Arrangement.spacedBy(itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A long title is cut to two lines and ends with an ellipsis.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.colors.current.titleText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.typography.current.titleStyle
        )
        // Only the clicked item's key is handed to the caller, not the item itself.
        showSurveyOptions(
            modifier = Modifier.fillMaxWidth(),
            onOptionClicked = { onOptionClicked(it.key) },
            otherOptionValue = otherOptionValue,
            onOtherOptionValueChange = onOtherOptionValueChange,
            onOtherOptionFocused = onOtherOptionFocused
        )
    }
}
