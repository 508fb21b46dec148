/*
 * Builds composable content for the continue action, chosen by type. Type 0 gives
 * SignupContinueButton between the signup top and bottom spacers, and any other value gives a
 * MainButton padded clear of the navigation bars. Both call onContinueClick, and the Any receiver
 * lets the lambda run in any scope.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.signup.ui.dimens.SignupDimens
import app.ui.buttons.MainButton
import app.ui.spacers.VerticalSpacer

internal fun ColumnItemLambda(
    type: Int,
    onContinueClick: () -> Unit
): @Composable Any.() -> Unit = {
    when (type) {
        0 -> {
            VerticalSpacer(Modifier.height(SignupDimens.continueButtonTopSpacing))
            SignupContinueButton(onContinueClick)
            VerticalSpacer(Modifier.height(SignupDimens.continueButtonBottomSpacing))
        }

        else -> {
            MainButton(
                modifier = Modifier.navigationBarsPadding(),
                text = stringResource(2131969072),
                onClick = onContinueClick
            )
        }
    }
}
