/*
 * Shows the card-not-associated error screen. The button label depends on the status in the view
 * model state. Button taps and toolbar back presses go to view model handlers, which pick the
 * navigation from the same status.
 */
package com.talratix.guarda.login.ui.membercard.errors.notassociated

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import cardnotassociated.BaseMemberCardNotAssociatedFragment
import cardnotassociated.MemberCardNotAssociatedState
import com.talratix.guarda.R
import com.talratix.guarda.login.logic.cardstatus.CardNotAssociatedStatus
import components.ErrorView
import resources.stringResource
import toolbar.primaryToolbar

class MemberCardNotAssociatedFragment : BaseMemberCardNotAssociatedFragment() {

    private val viewModel by viewModels<MemberCardNotAssociatedViewModel>()

    @Composable
    override fun Content() {
        // The cast relies on the view model always setting a MemberCardNotAssociatedState; any
        // other type would throw.
        val state = viewModel.state.value as MemberCardNotAssociatedState
        // Only LOGIN gets the back-to-login label; SCANNING, UNKNOWN and any other status share
        // the same label.
        val textButton = when(state.status) {
            CardNotAssociatedStatus.LOGIN -> stringResource(R.string.back_to_login)
            else -> stringResource(R.string.copy_8)
        }
        ErrorView(
            image = R.drawable.il_warning,
            title = stringResource(R.string.copy_3983),
            textButton = textButton,
            onTextButtonClick = viewModel::onTextButtonClick
        )

        // The toolbar back press uses a separate handler from the button, so the two can navigate
        // differently for the same status.
        primaryToolbar(
            onToolBarBackPress = viewModel::onToolbarOrBackPressed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }
}
