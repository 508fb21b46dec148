/*
 * Shows the request-locked error screen, whose button leads to the request-locked destination. The
 * masked phone number and refresh token are read from the view model's state when the button is
 * tapped, then wrapped in a navigation event. The fragment sets up observation of the view model
 * before starting it.
 */
package com.talratix.guarda.login.ui.definepincode.errors.requestlocked

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import confirmationcode.ErrorScreen
import navigation.AcademyNavigation
import requestlock.RequestLockedBaseFragment
import requestlock.RequestLockedDestination

class ConfirmationCodeRequestLockedFragment : RequestLockedBaseFragment() {

    val viewModel: ConfirmationCodeRequestLockedViewModel by viewModels()

    @Composable
    override fun Content() {
        ErrorScreen(
            image = R.drawable.il_hourglass,
            title = stringResource(R.string.copy_3232),
            description = viewModel.state.value.description,
            buttonTitle = stringResource(R.string.copy_2),
            onButtonClick = {
                with(viewModel) {
                    val maskedPhoneNumber = state.value.maskedPhoneNumber
                    val refreshToken = state.value.refreshToken
                    val action = RequestLockedDestination(maskedPhoneNumber, refreshToken)
                    val event = AcademyNavigation.SeriesDestination(action)

                    // The timer, if set, is cancelled before the event is sent, as in the view
                    // model's onBack. Both ways out of this screen therefore stop it.
                    timer?.cancel()
                    send(event)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel)
        viewModel.start()
    }
}
