/*
 * Picks what the questions session shows from the screen state: a loading screen, the active
 * question row, or the ready info. The question and ready branches wire their actions to the view
 * model through adapter objects built from it, and the row also receives a delegating function
 * reference. Only the screen state argument selects the branch; the content comes from the state
 * given at construction.
 */
package pelvic.profile.questions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.content.LoadingScreen
import app.home.viewmodel.DelegatingFunctionReference
import app.ui.compose.SecondaryActionAdapter
import com.talratix.guarda.pelvic.profile.ui.questions.JalnoVanSessionQuestionsScreenState
import dashboard.academy.stories.QuestionFlowFunction

public class JalnoVanSessionContent internal constructor(
    private val state: JalnoVanQuestionsUiState,
    private val callbacks: JalnoVanSessionQuestionsViewModel,
) {
    @Composable
    public operator fun invoke(animatedContentScope: AnimatedContentScope, screenState: JalnoVanSessionQuestionsScreenState) {
        val active: JalnoVanQuestionUiState?
        val ready: JalnoVanReadyInfo?
        when (screenState) {
            JalnoVanSessionQuestionsScreenState.Loading -> LoadingScreen(textRes = 2131952740)
            JalnoVanSessionQuestionsScreenState.Questions -> {
                active = state.activeQuestion
                QuestionRow(active, QuestionFlowFunction(callbacks, 4), DelegatingFunctionReference(callbacks))
            }
            JalnoVanSessionQuestionsScreenState.Ready -> {
                ready = state.readyInfo
                // In the Ready state with no readyInfo nothing is drawn.
                if (ready != null) {
                    ReadyInfoContent(ready, SecondaryActionAdapter(callbacks, 4))
                }
            }
        }
    }
}
