package com.talratix.guarda.dashboard.oncall.ui

import analytics.trackEvent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dashboard.oncall.HiltBaseFragment
import oncall.OnCallContent
import app.dashboard.oncall.OnCallViewModel

class OnCallFragment : HiltBaseFragment() {

    private val viewModel: OnCallViewModel by viewModels()

    @Composable
    override fun Content() {
        OnCallContent(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the open event is logged each time the screen comes back, not
        // only when it is first created.
        viewModel.analyticsManager.tracker.trackEvent(
            "MA_open_on_call",
            "On-Call",
            featureName = "App Oncall Chat"
        )
        viewModel.updateState { copy(isScreenVisible = true) }
        // Visibility is set before the refresh starts. The refresh runs in the view model's scope,
        // so pausing this fragment does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.refreshOnCallStatus()
        }
    }
}
