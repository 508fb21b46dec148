/*
 * Packs four unrelated one-argument callbacks into one class. invoke casts the two captured values
 * and the stored callback to the types that kind needs, then runs that branch and returns Unit.
 * Kind 0 registers the question and summary destinations, kind 1 closes the consent sheet and
 * reports the consent answer, and kind 2 stores an answer. Any other kind drives a switch. If the
 * captured types do not fit the kind, the cast fails with ClassCastException when invoke runs, not
 * when the object is built.
 */
package academy.survey.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import demographics.ConsentField
import demographics.toAnswer
import form.FieldArgument
import sheet.BottomSheetController
import survey.SurveyViewModel
import text.StringResolver
import toggle.SwitchController

/** One-argument callback whose behaviour is selected by [kind]. */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val callback: Function<*>,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2. The third parameter is stored as second and the no-argument lambda as
     * callback, which matches the casts in branch 2.
     */
    constructor(
        first: (Any?) -> Any?,
        callback: () -> Any?,
        second: (Any?) -> Any?
    ) : this(
        first = first,
        second = second,
        callback = callback,
        kind = 2
    )

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val viewModel = first as SurveyViewModel
            val context = second as Context
            val onBackButtonAction = callback as () -> Any?
            val builder = p1 as NavGraphBuilder

            val typeMap = FieldArgument.typeMap
            // The deep-link base path comes from a string resource resolved through
            // StringResolver. The deep link reuses the destination's typeMap so its arguments
            // decode the same way.
            val basePath = StringResolver.resolve(context, 2131960148)
            builder.composable<QuestionRoute>(
                typeMap = typeMap,
                deepLinks = listOf(navDeepLink<QuestionRoute>(basePath = basePath, typeMap = typeMap)),
            ) {
                QuestionScreen(viewModel = viewModel)
            }

            builder.composable<SummaryRoute> {
                SummaryScreen(viewModel = viewModel, onBackButtonAction = onBackButtonAction)
            }
            Unit
        }

        1 -> {
            val dialog = first as BottomSheetController
            val data = second as ConsentField?
            val onResultHandled = callback as (DemographicsQuestionsIds, Any?) -> Any?
            val handled = p1 as Boolean
            // The sheet is hidden whatever the result is. With a null ConsentField the answer
            // callback still fires, with a null answer.
            dialog.setVisible(isVisible = false)
            // Set the IRB consent checkbox state
            data?.setAccepted(handled)
            data?.validate()
            onResultHandled.invoke(DemographicsQuestionsIds.IRB_CONSENT, data?.toAnswer())
            Unit
        }

        2 -> {
            val setAnswer = first as (Any?) -> Any?
            val actionOnSuccess = callback as () -> Any?
            val setAnswerType = second as (Any?) -> Any?
            if (setAnswer(p1) as Boolean) {
                actionOnSuccess.invoke()
            }

            // Runs in both cases, after the success action if setAnswer returned true; a
            // non-Boolean result from setAnswer fails the cast.
            setAnswerType.invoke(p1)
            Unit
        }

        else -> {
            val controller = first as SwitchController
            val enabledState = second as MutableState<Boolean>
            val onChanged = callback as (Boolean) -> Any?
            val enabled = p1 as Boolean
            // Enabling activates the controller and sets the state to true. Disabling calls
            // deactivate(true) only if the state was enabled, and this branch never sets the state
            // back to false. onChanged always receives the new value.
            if (enabled) {
                controller.activate()
                enabledState.value = true
            } else if (enabledState.value) {
                controller.deactivate(true)
            }
            onChanged.invoke(enabled)
            Unit
        }
    }
}
