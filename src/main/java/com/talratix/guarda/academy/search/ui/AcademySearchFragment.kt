package com.talratix.guarda.academy.search.ui

import academy.AcademyFeedbackScreen
import academy.search.ui.AcademySearchViewModel
import academy.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation18.toFragmentObserver
import result.ScreenResult

class AcademySearchFragment : BaseFragment() {
    val viewModel: AcademySearchViewModel by viewModels()
    private val navigator = toFragmentObserver()

    @Composable
    override fun Content() {
        // Passing finish closes the whole activity, not just this fragment.
        AcademyFeedbackScreen(
            navigation = navigator,
            viewModel = viewModel,
            requireActivity()::finish
        )
    }

    /**
     * Only result code 1000 is acted on; every other result is ignored.
     */
    override fun onActivityResult(activityResult: ScreenResult) {
        activityResult.run {
            if (resultCode == 1000) {
                // -1 appears only when data or extras is null. A bundle lacking the key yields 0.
                val seriesId = data?.extras?.getInt("seriesId") ?: -1
                viewModel.onSeriesClicked(seriesId, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }
}
