/*
 * Hosts the hub screen, passing HubScreen a fragment navigation observer and the HubViewModel,
 * whose state the fragment also reads and replaces directly. Activity results reopen an on-call
 * conversation or a program matched by unit. Resume logs a screen event and reloads data once the
 * view model is initialized. Pause clears refreshing and sets callbackCancelled.
 */
package com.talratix.guarda.dashboard.hub.ui.hub

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.hub.HubFragmentBase
import app.hub.HubScreen
import hub.HubViewModel
import hub.loadHub
import kotlinx.coroutines.launch
import app.navigation18.FragmentNavigationObserver
import app.navigation18.NavDirection
import app.navigation18.toFragmentObserver
import androidx.activity.result.ActivityResult
import tracking.logEventWithDefaults
import workout.shouldOpenProgram

@AndroidEntryPoint
class HubFragment : HubFragmentBase() {

    val viewModel: HubViewModel by viewModels()

    val hubNavigator: FragmentNavigationObserver = toFragmentObserver()

    @Composable
    override fun Content() = HubScreen(hubNavigator, viewModel)

    /**
     * Results are dispatched by result code. Unknown codes are ignored.
     */
    override fun onActivityResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // The conversation opens only when state reports on-call available; otherwise the
            // result is dropped.
            1001 -> {
                if (viewModel.state.value.onCallAvailable) {
                    viewModel.openOnCallConversation()
                }
            }

            1002 -> {
                // A missing extra becomes an empty string. The unit comparison ignores case, and
                // the first matching program wins.
                val unit = activityResult.data?.extras?.getString("unit") ?: ""
                val program =
                    viewModel.state.value.hubProgramList.find { program -> program.unit.equals(unit, true) }
                if (program != null) {
                    // shouldOpenProgram is checked before the ONGOING status, so an ongoing
                    // program it accepts is opened rather than continued.
                    when {
                        program.shouldOpenProgram() -> {
                            viewModel.onProgramClick(program)
                        }

                        program.status == "ONGOING" -> {
                            viewModel.onContinueProgramClick(program)
                        }

                        else -> {
                            viewModel.onProgramClick(program)
                        }
                    }
                }
            }
        }
    }

    override fun onTabChanged(tabDirection: NavDirection.NavigateToTabDirection) {
        viewModel.navigateToTab(tabDirection.tabId)
    }

    override fun onPause() {
        super.onPause()
        // Only isRefreshing changes, because the copy keeps every other field.
        viewModel.state.value = viewModel.state.value.copy(isRefreshing = false)
        viewModel.callbackCancelled = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.analytics.logEventWithDefaults(
            eventName = "MA_open_hub_screen",
            screenClass = "Hub",
            screenName = "App Hub"
        )
        // Before initialization, only the analytics event is sent.
        if (!viewModel.initialized) {
            return
        }
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        viewModel.loadMeInfo()
        // Runs in the view model's scope rather than the fragment's.
        viewModel.viewModelScope.launch { viewModel.loadHub(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }
}
