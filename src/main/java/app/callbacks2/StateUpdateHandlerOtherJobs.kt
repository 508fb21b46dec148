/*
 * A single function object whose caseId picks one of five callbacks. The values first and second
 * are captured, and the chosen case casts them to its own types, while the argument of invoke is
 * the event value. Every case returns Unit except case 1, which returns the new reminder state.
 */
package app.callbacks2

import androidx.compose.ui.text.TextLayoutResult
import app.enrollment.painareas.EnrollmentPainArea
import app.enrollment.painareas.EnrollmentPainAreas
import app.enrollment.painareas.EnrollmentPainAreasConfigs
import app.enrollment.painareas.EnrollmentSymptomDescription
import app.enrollment.painareas.KeyOptionConfig
import app.reminder.save.NewReminderUiState
import app.reminder.save.NewReminderViewModel
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import androidx.compose.ui.focus.FocusState
import bringintoview.BringIntoViewRequester
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import enrollment.painareas.PainAreasUiState
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.MutableState2

/**
 * Cases 0 to 4 of the R8-merged StateUpdateHandler (link layout, reminder times, bring-into-view on focus,
 * pronoun answer, text field update), moved out unchanged; nothing calls them.
 */
class StateUpdateHandlerOtherJobs(val caseId : Int,val first:Any?,val second:Any?) : (Any?) -> Any? {

    /**
     * A caseId outside 0 to 4 does nothing and returns Unit.
     */
    override fun invoke(it: Any?): Any? {
        when(caseId){
            0 -> {
                val onLinkStateChanged = first as TextLinkScope?
                val composedClick = second as ((Any?) -> Any?)?
                val layoutResult = it as TextLayoutResult

                // The layout is stored in the link scope's state before it is passed to the
                // composed click; if either is null, that step is skipped.
                onLinkStateChanged?.let { scope ->
                    scope.linkState.value = layoutResult
                }

                composedClick?.invoke(layoutResult)
            }
            1 ->{
                val vm = first as NewReminderViewModel
                val convertedTimes = second as ArrayList<LocalTime>
                val state = it as NewReminderUiState

                val contextState = (vm.state.value as NewReminderUiState)

                // The reminder comes from the view model's current state, not from the incoming
                // state, and gets the converted times; the result copies the incoming state with
                // that reminder.
                val reminder = contextState.reminder.copy(reminderEvents = convertedTimes)

                return state.copy(
                    reminder = reminder
                )

            }
            2 ->{
                val scope = first as CoroutineScope
                val viewRequester = second as BringIntoViewRequester
                val focusState = it as FocusState

                // Only gaining focus scrolls the field into view, and losing focus does nothing.
                // Because bringIntoView suspends, it has to be launched in the scope.
                if (focusState.isFocused) {
                    scope.launch {
                        viewRequester.bringIntoView()
                    }
                }
            }
            3 -> {
                val customAnswerState = first as CustomQuestionAnswerState
                val onFieldUpdate = second as (Any?, Any?) -> Any?

                val updatedAnswer = it as Answer

                // The local answer state is updated first, and then the answer is reported under
                // the PRONOUN question id.
                customAnswerState.updateAnswer(updatedAnswer)

                onFieldUpdate.invoke(DemographicsQuestionsIds.PRONOUN, updatedAnswer)


            }

            4 -> {

                // The text is stored in the state before the callback sees it, and an argument
                // that is not a String throws ClassCastException at the cast.
                val stateToUpdate = first as MutableState2<String?>
                val onTextFieldUpdate = second as (Any?) -> Any?

                stateToUpdate.value = it as String

                onTextFieldUpdate.invoke(it)

            }
        }
        return Unit
    }

}
