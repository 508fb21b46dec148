/*
 * Shows a card error screen with an hourglass icon and a fixed title for a locked member card. The
 * loading flag is read from the view model's current state. On view creation, the fragment hooks
 * up navigation and then starts the view model.
 */
package com.talratix.guarda.login.ui.membercard.errors.cardlocked

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import carderror.CardErrorScreen
import carderror.CardErrorState
import com.talratix.guarda.R
import membercard.MemberCardBaseFragment

class MemberCardLockedFragment : MemberCardBaseFragment() {
    private val viewModel by viewModels<MemberCardLockedViewModel>()

    @Composable
    override fun Content() {
        CardErrorScreen(
            iconRes = R.drawable.il_hourglass,
            title = stringResource(R.string.copy_4480),
            isLoading = (viewModel.uiState.value as CardErrorState).isLoading
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigations(viewModel)
        // Runs on every view creation, so a recreated view calls start again on the same view
        // model.
        viewModel.start()
    }
}
