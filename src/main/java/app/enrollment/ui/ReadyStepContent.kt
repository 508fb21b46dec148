/*
 * Lays out a step's footer as a column: a top gap, the no-audio option, another gap, then the
 * continue button, with bottom padding below.
 */
package app.enrollment.ui

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

/** Bottom part of a step: the no-audio option followed by the ready button. */
@Composable
fun ReadyStepContent(
        modifier: Modifier,
        isEnabled: Boolean,
        isContinueEnabled: Boolean,
        hasAudioOptions: Boolean,
        onNoAudioSelected: () -> Unit,
        onReadyClick: () -> Unit,
) {
    Column(
            modifier =
                    modifier.fillMaxWidth()
                            .padding(bottom = Dimens.contentPadding),
    ) {
        Spacer(modifier = Modifier.height(Dimens.topSpacing))
        // A null item marks this as the no-audio option. The fourth argument is true only when the
        // step has no audio options, and isEnabled controls whether it can be used.
        SelectableOption(
                Modifier.padding(horizontal = Dimens.optionPadding),
                null,
                isEnabled,
                !hasAudioOptions,
                onNoAudioSelected,
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // Only isContinueEnabled controls whether the button is enabled, while isLoading is true
        // whenever audio options exist.
        OutlinedTextButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
                text = stringResource(R.string.enrollmentstep_button_continue),
                enabled = isContinueEnabled,
                isLoading = hasAudioOptions,
                onClick = onReadyClick,
        )
    }
}
