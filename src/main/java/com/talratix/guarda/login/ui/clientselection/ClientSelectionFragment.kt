/*
 * Hosts the client selection screen in Compose, backed by a fragment-scoped view model whose state
 * is observed from onViewCreated. Two paths leave the screen by popping the back stack: the
 * content's action callback, and an activity result whose code is 1001.
 */
package com.talratix.guarda.login.ui.clientselection

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import login.clientselection.ClientSelectionContent
import login.clientselection.ClientSelectionViewModel
import login.clientselection.InjectableFragment

class ClientSelectionFragment : InjectableFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

    @Composable
    override fun Content() {
        ClientSelectionContent(viewModel, ::performAction)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Result 1001 closes this screen
        if (activityResult.resultCode == 1001) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    private val viewModel: ClientSelectionViewModel by viewModels()

    /** Back leaves the client selection. */
    private fun performAction() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
