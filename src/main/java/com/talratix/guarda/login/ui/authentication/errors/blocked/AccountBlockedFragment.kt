/*
 * Shows the blocked-account screen in a Compose fragment. The fragment gives the screen its own
 * fragment-scoped view model and starts observing that model's state once the view exists.
 */
package com.talratix.guarda.login.ui.authentication.errors.blocked

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.blocked.BaseHiltFragment
import app.blocked.PrineTiaScreen
import app.blocked.PrineTiaViewModel

class AccountBlockedFragment : BaseHiltFragment() {
    private val viewModel: PrineTiaViewModel by viewModels()

    @Composable
    override fun Content() {
        PrineTiaScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
