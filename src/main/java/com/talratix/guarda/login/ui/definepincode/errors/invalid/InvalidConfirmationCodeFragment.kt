/*
 * Shows the invalid-code message screen with a retry button. Tapping retry navigates with a back
 * action, so retrying only leaves this screen and starts nothing new here.
 */
package com.talratix.guarda.login.ui.definepincode.errors.invalid

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import errorbase.BaseErrorFragment
import navaction.NavigationAction
import navigation.AcademyNavigation
import navigation.navigate
import screen.MessageScreen

class InvalidConfirmationCodeFragment : BaseErrorFragment() {

    /**
     * Built once when the fragment is created, then reused for every tap of the retry button.
     */
    val backEvent =
        AcademyNavigation.SeriesDestination(NavigationAction(R.id.back_action))

    @Composable
    override fun Content() {
        MessageScreen(
            image = R.drawable.il_warning,
            description = stringResource(R.string.copy_4676),
            buttonTitle = stringResource(R.string.COMMON_RETRY),
            onButtonClick = { navigate(backEvent) }
        )
    }
}
