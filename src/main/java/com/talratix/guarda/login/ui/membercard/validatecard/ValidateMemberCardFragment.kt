/*
 * Shows the card validation Compose screen for a ValidateMemberCardViewModel. Once the view
 * exists, it passes that view model to observeViewModel from the base class.
 */
package com.talratix.guarda.login.ui.membercard.validatecard

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import cardscreens.ValidateCard
import membercard.BaseMemberCardFragment

class ValidateMemberCardFragment : BaseMemberCardFragment() {

    private val viewModel: ValidateMemberCardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base class has set up its view before it observes.
        observeViewModel(viewModel)
    }

    @Composable
    override fun Content() {
        ValidateCard(viewModel)
    }
}
