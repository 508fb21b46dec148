/*
 * Shows the academy feedback screen in Compose, backed by a fragment-scoped view model and a
 * navigation observer. Closing the screen finishes the whole host activity. Activity results with
 * code 1000 are forwarded to the view model as a series click.
 */
package com.talratix.guarda.academy.search.ui

import academy.search.ui.AcademyFeedbackScreen
import academy.search.ui.AcademySearchViewModel
import app.injection.fragments.ToolbarFragment as BaseFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation18.toFragmentObserver
import androidx.activity.result.ActivityResult

class AcademySearchFragment : BaseFragment() {
    internal val viewModel: AcademySearchViewModel by viewModels()
    private val navigationObserver = toFragmentObserver()

    @Composable
    override fun Content() {
        AcademyFeedbackScreen(
            navigation = navigationObserver,
            viewModel = viewModel,
            requireActivity()::finish
        )
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        activityResult.run {
            if (resultCode == 1000) {
                // A result with no extras gives -1 through the elvis. If extras exist but the key
                // is missing, Bundle.getInt returns 0 instead.
                val seriesId = data?.extras?.getInt("seriesId") ?: -1
                viewModel.onSeriesClicked(seriesId, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
    }
}
