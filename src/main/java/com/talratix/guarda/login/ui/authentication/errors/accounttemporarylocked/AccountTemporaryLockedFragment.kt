/*
 * Shows the temporary account lock screen in Compose. Its texts and illustration come from
 * resources, the remaining time comes from the view model's state, and the button hands off to the
 * view model's back handling.
 */
package com.talratix.guarda.login.ui.authentication.errors.accounttemporarylocked

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import dagger.hilt.android.AndroidEntryPoint
import errorscreen.AccountTemporaryLockedContent
import errorscreen.LockedState
import fragment.BaseFragment

@AndroidEntryPoint
internal class AccountTemporaryLockedFragment : BaseFragment() {

    private val viewModel by viewModels<AccountTemporaryLockedViewModel>()

    @Composable
    override fun Content() {
        // The view model's state is cast to LockedState here, so any other state type would throw
        // a ClassCastException during composition.
        AccountTemporaryLockedContent(
            illustrationResId = R.drawable.il_hourglass,
            title = stringResource(R.string.uh_oh),
            body = stringResource(R.string.maximum_login_attempts),
            timeBody = (viewModel.state.value as LockedState).remainingTime,
            button = stringResource(R.string.copy_1061),
            onButtonClicked = { viewModel.onBackClicked() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(viewModel)
        // The view model is bound first and load is requested after it. Because this runs on each
        // view creation, load runs again whenever the view is recreated.
        viewModel.load()
    }
}
