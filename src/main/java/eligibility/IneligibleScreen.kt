package eligibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.error.ErrorScreen

/** The member's answers make her ineligible for the program: she can only leave the enrollment. */
@Composable
fun IneligibleScreen(onLeaveClick: () -> Unit) {
    ErrorScreen(
        title = stringResource(R.string.demographics_ineligible_title),
        description = stringResource(R.string.demographics_ineligible_description),
        buttonText = stringResource(R.string.demographics_leave),
        onButtonClick = onLeaveClick,
    )
}
