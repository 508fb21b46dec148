/*
 * Shows a full-screen InfoScreen with a fixed image, title, description and button text on the app
 * background colour, and hands the button click to onPrimaryButtonClick.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.screens.InfoScreen
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun PrimaryButton(
    modifier: Modifier,
    onPrimaryButtonClick: () -> Unit
) {
    InfoScreen(
        modifier = modifier.fillMaxSize(),
        imageRes = 2131231743,
        title = stringResource(2131960661),
        description = stringResource(2131960625),
        backgroundColor = LocalAppColors.current.background,
        buttonText = stringResource(2131958182),
        onButtonClick = onPrimaryButtonClick
    )
}
