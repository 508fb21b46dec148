package academy.survey.ui

import academy3.AcademySurvey
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.common.classType
import app.question.ui.AcademySurveyFirstPageContent
import app.question.ui.AcademySurveyViewModel
import kotlinx.coroutines.flow.update

/**
 * The survey's back arrow (kind 0): the keyboard goes, the survey steps back to the question before and the
 * page before shows.
 */
class SurveyBackAction(
    private val focusManager: FocusManager,
    private val viewModel: AcademySurveyViewModel,
    private val onBackAction: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        if (kind == 0) {
            viewModel.stepControllerState.value?.stateFlow?.update {
                it.copy(currentQuestionSelectedIndex = (it.currentQuestionSelectedIndex - 1).coerceAtLeast(0))
            }
        }
        onBackAction()
    }
}

/** The survey's first page (its first question), whose back press does nothing. */
class AcademySurveyFirstPageDestination(private val viewModel: AcademySurveyViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Runs once each time this page enters composition, not on recomposition,
        // resetting the back arrow and selection.
        LaunchedEffect(Unit) { FirstPageSurveyUpdateContinuation(viewModel).invokeSuspend(Unit) }
        // Back presses are swallowed on the first page.
        BackHandler {}
        AcademySurveyFirstPageContent(viewModel)
    }
}

/**
 * The survey's pages: the first question (AcademySurveyFirstPageRoute, with the survey the activity was
 * opened with), then a page for each next question (AcademySurveyRouteSerializerHolder), whose back goes
 * to the question before.
 */
@Composable
fun AcademySurveyNavHost(
    navController: NavHostController,
    viewModel: AcademySurveyViewModel,
    context: Context,
    onBack: () -> Unit,
) {
    val typeMap = AcademySurvey.argumentSerializers.entries.associate { (kClass, navType) -> classType(kClass) to navType }
    val survey = viewModel.state.value.academySurvey ?: AcademySurvey(0, "", emptyList())
    NavHost(navController = navController, startDestination = AcademySurveyFirstPageRoute(survey), typeMap = typeMap) {
        composable<AcademySurveyFirstPageRoute>(typeMap = typeMap) { entry ->
            AcademySurveyFirstPageDestination(viewModel)(this, entry)
        }
        composable<AcademySurveyRouteSerializerHolder> { entry ->
            FirstPageSurveyScreenContent(viewModel, onBack)(this, entry)
        }
    }
}
