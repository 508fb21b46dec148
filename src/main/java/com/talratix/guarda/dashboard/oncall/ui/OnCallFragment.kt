/*
 * Hosts the on-call Compose content in a fragment backed by a fragment-scoped view model. Its
 * state is observed once the view exists, and an open event is logged on every resume.
 */
package com.talratix.guarda.dashboard.oncall.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.dashboard.oncall.HiltBaseFragment
import app.dashboard.oncall.OnCallContent
import app.dashboard.oncall.OnCallViewModel

class OnCallFragment : HiltBaseFragment() {

    private val viewModel: OnCallViewModel by viewModels()

    @Composable
    override fun Content() {
        OnCallContent(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so coming back to the screen logs the event again, not only on
        // first open.
        viewModel.quavoVikEvents.source.trackEvent(
            "MA_open_on_call",
            "On-Call",
        )
    }
}
