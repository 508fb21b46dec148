/*
 * Dispatches a single-argument callback to one of six view model actions, chosen by kind, by
 * casting the bound receiver and the argument to the types that branch expects. The
 * FunctionReferenceImpl base holds the receiver along with name and signature metadata, and invoke
 * reads that receiver at call time. Kinds 0 to 4 each map to one target, and any other kind goes
 * to the form branch. If the kind, receiver and argument types do not match, the first call throws
 * ClassCastException.
 */
package app.navigation2

import prinetia.PrineTiaViewModel
import app.prinetia.PrineTiaUiState
import app.common.ext.orZero
import app.feed.FeedViewModel
import app.feed.links.FeedLinkLambda
import app.form.FormViewModel
import app.navigation.handler.NavigationEventHandler
import app.navigation18.NavDirection
import app.pager.PagerViewModel
import app.questionnaire.QuestionnaireViewModel
import app.triage.model.Answer
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound one-argument function reference; [kind] selects the target member. */
class ActionFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val checked = argument as Boolean
                val viewModel = receiver as PrineTiaViewModel
                viewModel.haptics.performClick()
                val state = viewModel.mutableUiState
                // Haptic feedback fires first. The state is then rebuilt with the new checked flag
                // while the existing instructions are kept.
                state.value = PrineTiaUiState(checked, state.value.prineTiaInstructions)
            }
            1 -> {
                val position = (argument as Number).toInt()
                val viewModel = receiver as PagerViewModel
                // The page index is one less than the incoming position, so position 3 selects
                // page 2.
                val page = position - 1
                val pages = viewModel.uiState.value.pages
                val items = rL.G_2.l(pages, page)
                // When the items lookup returns null, orZero makes the last index 0. The selection
                // is tagged "swipe".
                viewModel.selectPage(page, rL.G_2.o(pages, page, items?.lastIndex.orZero()), "swipe")
            }
            2 -> {
                val answer = argument as Answer
                val viewModel = receiver as QuestionnaireViewModel
                val state = viewModel.mutableUiState
                state.value = state.value.copy(selectedAnswer = answer)
                // Each assignment publishes a new state value. The first stores the answer, and
                // the second clears inputError and sets isNoAnswerSelected only when the answer
                // key equals "no_answer_key".
                state.value = state.value.copy(
                    inputError = null,
                    isNoAnswerSelected = answer.key == "no_answer_key",
                )
            }
            3 -> {
                val direction = argument as NavDirection
                (receiver as NavigationEventHandler).onNavigationEvent(direction)
            }
            4 -> {
                val link = argument as String
                val viewModel = receiver as FeedViewModel
                // The link is wrapped in a FeedLinkLambda of kind 2, bound to the view model, and
                // handed to runAction.
                viewModel.runAction(FeedLinkLambda(2, viewModel, link))
            }
            else -> {
                val value = argument as String
                val viewModel = receiver as FormViewModel
                val selection = viewModel.uiState.value.selection
                // When no selection exists, the value is dropped and no event is sent.
                if (selection != null) {
                    viewModel.sendEvent(PendingEventLambda(3, selection, value))
                }
            }
        }
    }
}
