/*
 * Shows an error screen with a warning image and a title, plus a subtitle link only when the view
 * model's state asks for one. Tapping that link sends the view model's back destination as an
 * action.
 */
package com.talratix.guarda.login.ui.membercard.errors.invalidcard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import cardinvalid.BaseMemberCardInvalidFragment
import cardinvalid.MemberCardInvalidState
import com.talratix.guarda.R
import components.ErrorView
import resources.stringResource

class MemberCardInvalidFragment : BaseMemberCardInvalidFragment() {

    private val viewModel by viewModels<MemberCardInvalidViewModel>()

    @Composable
    override fun Content() {
        // The cast holds because the view model sets a MemberCardInvalidState in both initialState
        // and init; any other state type would throw here.
        val state = viewModel.state.value as MemberCardInvalidState
        ErrorView(
            image = R.drawable.il_warning,
            title = stringResource(R.string.copy_4478),
            subtitle = if(state.showBackButton) stringResource(R.string.copy_5) else null,
            onSubtitleClick = {
                viewModel.sendAction(viewModel.backAction)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens only after the base class has finished its own view setup.
        bindViewModel(viewModel)
    }
}
