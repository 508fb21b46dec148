/*
 * Renders the questionnaire route. It gets the questionnaire view model through Hilt, forwards its
 * direction events to the navigation observer, ignores back presses and finishes the hosting
 * Activity once the state reports completion. User actions in QuestionnaireContent go to view
 * model methods wrapped in remember, so their references stay stable across recompositions.
 */
package app.navigation11

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.questionnaire2.QuestionnaireUiState
import ui.questionnaire.LorraLiaQuestionnaireViewModel
import ui.questionnaire.QuestionnaireContent

internal class QuestionnaireRouteContent(
    private val navigationHandler: ActivityNavigationObserver,
) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: LorraLiaQuestionnaireViewModel = hiltViewModel(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current
            ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        )
        val uiState: State<QuestionnaireUiState> = viewModel.state

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the direction observer is registered once per view model
        // instance.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(
                lifecycleOwner,
                navigationHandler,
            )
        }
        // Back presses are ignored on this screen
        BackHandler(onBack = remember { {} })

        val context = LocalContext.current
        // The as? cast yields null when the context is not an Activity, and finish is then
        // skipped.
        val onContext = remember(context) { { (context as? Activity)?.finish() } }

        // Reruns whenever the completion flag changes and also on first composition, so an already
        // completed questionnaire finishes the Activity at once.
        LaunchedEffect(uiState.value.isQuestionnaireCompleted) {
            // Reads the current state again rather than the key, so a flag that has since flipped
            // back is not acted on.
            if (viewModel.state.value.isQuestionnaireCompleted) {
                onContext()
            }
        }

        QuestionnaireContent(
            state = uiState.value,
            onAnswerToQuestion = remember(viewModel) { viewModel::updateQuestionnaireData },
            onQuestionnaireValidation = remember(viewModel) { viewModel::updateQuestionnaireValidation },
            onButtonClick = remember(viewModel) { viewModel::onQuestionnaireButtonClick },
            onContinueAnywayClick = remember(viewModel) { viewModel::onContinueAnywayButtonClick },
            tryAgainClick = remember(viewModel) { viewModel::onSubmitTryAgainButtonClick },
        )
    }
}
