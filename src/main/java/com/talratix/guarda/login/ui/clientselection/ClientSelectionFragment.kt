package com.talratix.guarda.login.ui.clientselection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import clientselection.ClientSelectionContent
import login.clientselection.ClientSelectionViewModel
import login.clientselection.InjectableFragment

class ClientSelectionFragment : InjectableFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound after super so the view exists; this first access creates the lazy view model.
        bindViewModel(viewModel)
    }

    @Composable
    override fun Content() {
        ClientSelectionContent(viewModel, ::performAction)
    }

    /**
     * Results with any other code are ignored, and the base handler is never called.
     */
    override fun onActivityResult(activityResult: k.a_2) {
        // Result 1001 closes this screen
        if (activityResult.a == 1001) {
            Ks.b_2.l(this).i()
        }
    }

    private val viewModel: ClientSelectionViewModel by viewModels()
}
