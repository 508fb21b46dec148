/*
 * Hosts the discovery dashboard's Compose screen and passes fragment lifecycle calls to
 * MoveDiscoveryViewModel. onCreate and onResume each launch the view model's function of the same
 * name in viewModelScope, so that work belongs to the view model rather than the fragment view.
 * State and event observation begin in onViewCreated, once a view exists. A RESULT_OK activity
 * result runs the creation load again.
 */
package com.talratix.guarda.move.dashboard.discovery.ui

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.session.ui.HomeContent
import kotlinx.coroutines.launch
import app.health.HiltFragmentBase
import app.health.MoveDiscoveryViewModel
import app.navigation18.NavDirection

class MoveDiscoveryFragment : HiltFragmentBase() {
    val viewModel: MoveDiscoveryViewModel by viewModels()

    @Composable
    override fun Content() {
        HomeContent(viewModel = viewModel, isRefreshing = viewModel.state.value.isRefreshing)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            viewModelScope.launch {
                onCreate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
        observeEvents(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            viewModelScope.launch {
                onResume()
            }
        }
    }

    /**
     * Any result code other than RESULT_OK is ignored. An OK result repeats the onCreate load
     * rather than the onResume one.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            RESULT_OK -> viewModel.run {
                viewModelScope.launch {
                    onCreate()
                }
            }
        }
    }

    /**
     * Only the tab id is passed on, and the view model performs the switch.
     */
    fun navigateBottomBarTab(tabDirection: NavDirection.NavigateToTabDirection) {
        viewModel.navigateToTab(tabDirection.tabId)
    }
}
