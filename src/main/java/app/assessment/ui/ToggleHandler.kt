/*
 * Provides two single-argument handlers chosen by kind. Kind 0 reacts to focus changes of the
 * free-text field by storing the focus in the view model state. Any other kind clears focus and
 * then opens supported links from text as a modal screen. Both return Unit.
 */
package app.assessment.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.common.updates.SelectionUpdate
import app.links.LinkParser
import app.main.AppNavigationDispatcher
import app.navigation.NavigationCommand
import app.navigation.TransitionSpec
import app.navigation.dispatch.NavigationDispatcher
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType

class ToggleHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as AssessmentViewModel
                val hasInteracted = second as MutableState<Boolean>
                val focused = value as Boolean
                viewModel.state.value.value =
                        viewModel.state.value.value.copy(isFreeTextFocused = focused)
                // Focusing the field on a single choice question issues a selection update. Losing
                // focus leaves the answer and the interaction flag as they are.
                if (focused && viewModel.uiState.value.currentQuestion().type == QuestionType.SINGLE_CHOICE) {
                    viewModel.updateCurrentQuestion(SelectionUpdate(1))
                }
                if (focused) {
                    hasInteracted.value = true
                }
                return Unit
            }
            else -> {
                val focusManager = first as FocusManager
                val dispatcher: NavigationDispatcher = second as AppNavigationDispatcher
                val link = value as String
                // Focus is cleared for every link, even one the parser does not support, which is
                // then ignored.
                focusManager.clearFocus(false)
                if (LinkParser.isSupported(link)) {
                    val target = LinkParser.toRouteArgument(link)
                    // The parsed route argument goes first, followed by two fixed "false" values.
                    dispatcher.dispatch(
                            NavigationCommand.ToDestination(
                                    destinationId = 2131960278,
                                    arguments = listOf(target, "false", "false"),
                                    options = null,
                                    transition = TransitionSpec.Style.MODAL
                            )
                    )
                }
                return Unit
            }
        }
    }
}
