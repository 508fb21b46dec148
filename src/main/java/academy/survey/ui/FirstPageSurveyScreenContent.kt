package academy.survey.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.question.ui.AcademySurveyPageContent
import app.question.ui.AcademySurveyViewModel

/**
 * Composes the first survey page, with the view model and a dismiss callback supplied through the
 * constructor. On first composition it starts SecondPageAcademySurveyStateUpdate once. The system
 * back press calls onDismiss instead of popping the destination. The page body is rendered by
 * AcademySurveyPageContent.
 */
class FirstPageSurveyScreenContent(private val viewModel: AcademySurveyViewModel, private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LaunchedEffect(Unit) { SecondPageAcademySurveyStateUpdate(viewModel) }
        BackHandler { onDismiss() }
        AcademySurveyPageContent(viewModel)
    }
}
