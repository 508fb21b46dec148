package components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.R
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens

/** A form's continue button, busy while the form is sent. */
@Composable
fun NextButton(isLoading: Boolean, onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.padding(vertical = Dimens.spacingSmall),
        text = stringResource(R.string.enrollmentstep_button_continue),
        isLoading = isLoading,
        onClick = onClick,
    )
}

/** Runs [onResume] each time the screen comes back to the front. */
@Composable
fun OnScreenResumed(onResume: () -> Unit) {
    LifecycleResumeEffect(Unit) {
        onResume()
        onPauseOrDispose { }
    }
}
