/*
 * Draws the signup flow's full-width continue button, labelled with the next-button text and
 * test-tagged.
 */
package app.ui.signup

import com.talratix.guarda.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.button.OutlinedTextButton
import app.pair.testTagged

@Composable
fun SignupContinueButton(
    modifier: Modifier = Modifier,
    tag: String = "signup_continue_button",
    horizontalPadding: Dp,
    onContinueButtonClick: () -> Unit
) {
    // The caller's modifier goes first. Padding comes before fillMaxWidth, so the button spans the
    // width minus both paddings: 360dp with 16dp padding gives 328dp.
    OutlinedTextButton(
        text = stringResource(R.string.next_button_text),
        modifier =
            modifier
                .testTagged(tag)
                .padding(horizontal = horizontalPadding)
                .fillMaxWidth(),
        onClick = onContinueButtonClick
    )
}
