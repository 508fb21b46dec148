/*
 * Shows a centred image, title and subtitle, with a login button pinned near the bottom of the
 * page. Pressing the button calls onLogIntoExistingAccountClick directly. When step becomes 2,
 * keyboard focus is dropped from the current screen.
 */
package app.login.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens

@Composable
fun LogIntoExistingAccountPage(
    onLogIntoExistingAccountClick: () -> Unit,
    step: Int
) {
    // The focus manager is read during composition so that the effect below can capture it.
    val focusManager = LocalFocusManager.current

    // Clears the focus when the step is 2
    LaunchedEffect(step) {
        // Keyed on step, the effect runs again whenever step changes, so a later change to 2
        // clears focus.
        if (step == 2) {
            // With force set to false, a component that has captured focus keeps it.
            focusManager.clearFocus(false)
        }
    }

    // The column fills the available space, which gives the weighted spacer below room to expand.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.btn_account),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeForty))
        Text(
            text = stringResource(R.string.log_in_title),
            style = LocalTypography.current.labelLarge,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTen))
        Text(
            text = stringResource(R.string.log_in_subtitle),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.bodyMedium,
        )
        // This weighted spacer takes up all leftover height, pushing the button down so that only
        // the 16-unit spacer sits below it.
        Spacer(modifier = Modifier.weight(1.0f))
        // The button reuses the title string as its label.
        OutlinedTextButton(
            text = stringResource(id = R.string.log_in_title),
            modifier = Modifier.fillMaxWidth(),
            onClick = onLogIntoExistingAccountClick,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    }
}
