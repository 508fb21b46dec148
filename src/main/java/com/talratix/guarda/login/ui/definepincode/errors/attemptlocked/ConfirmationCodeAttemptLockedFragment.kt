/*
 * Shows the attempt-locked error screen with a fixed title and a description read from the view
 * model's state. Once the view exists, the fragment sets up observation of the view model first
 * and then calls start on it.
 */
package com.talratix.guarda.login.ui.definepincode.errors.attemptlocked

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import basefragment.BaseComposeFragment
import com.talratix.guarda.R
import confirmationcode.ErrorScreen

class ConfirmationCodeAttemptLockedFragment : BaseComposeFragment() {

    val viewModel: ConfirmationCodeAttemptLockedViewModel by viewModels()

    @Composable
    override fun Content() {
        // The description is read from state.value while Content runs, so it shows whatever the
        // state holds at that moment.
        ErrorScreen(
            image = R.drawable.il_hourglass,
            title = stringResource(R.string.copy_3226),
            description = viewModel.state.value.description
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel)
        viewModel.start()
    }
}
