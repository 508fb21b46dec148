/*
 * Hosts the academy all-topics screen as a Compose fragment. Content draws the navigation host
 * wired to the fragment's view model and a navigation observer, and onViewCreated starts observing
 * that view model's state. An activity result with code 1000 reopens a series in the same view
 * model, tagged as coming from all topics.
 */
package com.talratix.guarda.dashboard.academy.ui.topics

import academy.topics.AcademyAllTopicsViewModel
import academy.topics.HiltAcademyTopicsFragment
import academy.navigation.AcademyDefaults
import academy.topics2.AcademyNavigationHost
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.talratix.guarda.domain.academy.MediaOrigin
import app.navigation18.toFragmentObserver
import androidx.activity.result.ActivityResult

internal class AcademyAllTopicsFragment : HiltAcademyTopicsFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so Content, the result handler and
     * observeState all act on one view model.
     */
    private val viewModel: AcademyAllTopicsViewModel by viewModels()

    private val navigationObserver = toFragmentObserver()

    @Composable
    override fun Content() {
        AcademyNavigationHost(navigator = navigationObserver, viewModel = viewModel)
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        // Any other result code is ignored.
        if (activityResult.resultCode == 1000) {
            // If the intent or its extras are null the id becomes -1; if extras exist but lack
            // "seriesId", Bundle.getInt returns 0 instead.
            val id = activityResult.data?.extras?.getInt("seriesId") ?: -1
            viewModel.openSeries(
                AcademyDefaults.buildSeriesState(
                    seriesId = id,
                    mediaOrigin = MediaOrigin.ALL_TOPICS
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }

}
