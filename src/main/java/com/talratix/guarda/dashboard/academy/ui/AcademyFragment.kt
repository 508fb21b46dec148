/*
 * Hosts the academy Compose screen inside a banner chosen from the navigator's member unit type.
 * Once the view exists it starts observing the view model's state and loads content. On create it
 * reads deep-link parameters and logs an analytics event. Results from academy screens opened here
 * are routed by result code to the matching view-model action. On resume it reloads only when the
 * saved recommendation click type is an episode or a short.
 */
package com.talratix.guarda.dashboard.academy.ui

import academy.ui2.AcademyViewModel
import academy.ui2.EpisodeDeepLinkHandler
import academy.ui2.HiltFragmentBase
import academy.ui2.ShowToastUpdate
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.talratix.guarda.R
import com.talratix.guarda.academy.common.logic.domain.RecommendationType
import app.navigation18.toFragmentObserver
import androidx.activity.result.ActivityResult
import academy.theme.showAcademyBanner
import academy2.AcademyScreen
import storage.sharedpreferences.ext.toMemberUnitType

class AcademyFragment : HiltFragmentBase() {

    private val viewModel: AcademyViewModel by viewModels()

    private val holder = toFragmentObserver()

    @Composable
    override fun Content() {
        showAcademyBanner(navigator.inner.toMemberUnitType()) {
            AcademyScreen(holder, viewModel)
        }
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Result codes sent back by the academy screens started from here
        when (activityResult.resultCode) {
            1000 -> {
                // -1 appears only when data or extras is null; a bundle without "seriesId"
                // gives 0 from getInt.
                val seriesId = activityResult.data?.extras?.getInt("seriesId") ?: -1
                viewModel.openSeries(seriesId)
            }

            // Records the dismissal both in the view model field and under the saved-state key,
            // then reloads.
            1001 -> {
                viewModel.introDismissed = true
                viewModel.savedStateHandle["isShowingAcademyIntro"] = false
                // Setting isLoading before loadContent means the screen shows its loading state
                // until the new content arrives.
                viewModel.state.value = viewModel.state.value.copy(isLoading = true)
                viewModel.loadContent()
            }

            1002 -> {
                viewModel.state.value = viewModel.state.value.copy(isLoading = true)
                viewModel.loadContent()
            }

            1003 -> {
                activityResult.data?.extras?.getString("academyStoryInfo")?.let {
                    viewModel.restoreState(it, null, null)
                }
            }

            // getInt returns 0 when "seriesId" is absent. Nothing is restored unless
            // "academyStoryInfo" is present. "exitType" may be null.
            1004 -> {
                activityResult.data?.extras?.run {
                    val seriesId = getInt("seriesId")
                    val storyInfo = getString("academyStoryInfo")
                    storyInfo?.let {
                        viewModel.restoreState(it, seriesId, getString("exitType"))
                    }
                }
            }

            1005 -> {
                // Shows the connection-error string as a toast through the view model's update
                // path.
                viewModel.updateState(ShowToastUpdate(R.string.surveys_connection_error, false))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deep-link parameters are read at creation, before the view is built, and the handler is
        // wired to the same view model.
        viewModel.readDeepLinkParams(EpisodeDeepLinkHandler(viewModel))

        viewModel.academyEvents.analytics.logEventWithDefaults(
            "MA_open_academy_screen",
            "Academy Main screen",
            mapOf("section" to "App Academy")
        )
    }

    override fun onResume() {
        super.onResume()
        // A missing key becomes an empty string. Any type other than EPISODE or SHORT leaves the
        // content untouched.
        val clickType = viewModel.savedStateHandle.get<String>("recommendationCardClickType") ?: ""
        when (RecommendationType.findByType(clickType)) {
            RecommendationType.EPISODE, RecommendationType.SHORT -> {
                // The click type is reset to empty before reloading.
                viewModel.saveRecommendationCardClickType("")
                viewModel.state.value = viewModel.state.value.copy(isLoading = true)
                viewModel.loadContent()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts before the first load is triggered, so the loading flag and the
        // loaded content both pass through it.
        observeState(viewModel)
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        viewModel.loadContent()
    }
}
