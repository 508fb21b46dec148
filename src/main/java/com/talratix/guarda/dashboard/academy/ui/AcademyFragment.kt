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
import effects.ScopedEffect
import app.navigation18.toFragmentObserver
import results.ActivityResultArgs
import academy.theme.AcademyBanner
import units.toMemberUnitType

class AcademyFragment : HiltFragmentBase() {

    private val viewModel: AcademyViewModel by viewModels()

    private val holder = toFragmentObserver()

    @Composable
    override fun Content() {
        ScopedEffect()

        AcademyBanner.showAcademyBanner(unitProvider.unit.toMemberUnitType()) {
            holder.screenRenderer()
        }
    }

    override fun onActivityResult(activityResult: ActivityResultArgs) {
        // Result codes sent back by the academy screens started from here
        when (activityResult.resultCode) {
            1000 -> {
                // -1 appears only when carrier or extras is null; a bundle without "seriesId"
                // gives 0 from getInt.
                val seriesId = activityResult.carrier?.extras?.getInt("seriesId") ?: -1
                viewModel.openSeries(seriesId)
            }

            1001 -> {
                // The dismissal is recorded both on the view model and in saved state before
                // content is reloaded.
                viewModel.introDismissed = true
                viewModel.savedState.set(false, "isShowingAcademyIntro")
                // Each reload first sets isLoading to true, then calls loadContent.
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                viewModel.loadContent()
            }

            1002 -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                viewModel.loadContent()
            }

            1003 -> {
                activityResult.carrier?.extras?.getString("academyStoryInfo")?.let {
                    viewModel.restoreState(it, null, null)
                }
            }

            1004 -> {
                activityResult.carrier?.extras?.run {
                    // A missing "seriesId" reads as 0 here.
                    val seriesId = getInt("seriesId")
                    val storyInfo = getString("academyStoryInfo")
                    // Nothing is restored unless story info is present; exitType may still be
                    // null.
                    storyInfo?.let {
                        viewModel.restoreState(it, seriesId, getString("exitType"))
                    }
                }
            }

            1005 -> {
                viewModel.updateState(ShowToastUpdate(R.string.surveys_connection_error, false))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.readDeepLinkParams(EpisodeDeepLinkHandler(viewModel))

        viewModel.analyticsEvents.tracker.logEventWithDefaults(
            "MA_open_academy_screen",
            "Academy Main screen",
            section = "App Academy"
        )
    }

    override fun onResume() {
        super.onResume()
        // A missing key is treated as an empty click type.
        val clickType = viewModel.savedState.get<String>("recommendationCardClickType") ?: ""
        when (RecommendationType.findByType(clickType)) {
            RecommendationType.STORY_RECOMMENDATION, RecommendationType.PRACTICE_RECOMMENDATION -> {
                // The stored click type is cleared before reloading, so the next resume does not
                // reload again for the same card click.
                viewModel.saveRecommendationCardClickType("")
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
                viewModel.loadContent()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(viewModel)
        // Content loads on every view creation, not just the first.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
        viewModel.loadContent()
    }
}
