/*
 * Dispatches one argument to one of three behaviours chosen by the index given at construction,
 * and casts the two stored arguments to the types that branch needs. The link branch makes a call
 * on the focus manager and then hands the string to the link callback. The focus branch clears or
 * validates a field. The card branch closes a bottom sheet and records the chosen activity on the
 * view model. It tracks an analytics event when a day is selected, then either navigates to a form
 * deep link or starts a session task. Each branch returns Unit, so callers rely only on the side
 * effects.
 */
package fennora

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import dates.DateUtils
import deeplinks.DeepLinks
import fieldstate.ValidatableFieldState
import mindanalytics.ActivityAnalytics
import app.sections.MindCalendarDay
import mindhome.MindHomeViewModel
import mindhome.OpenSessionActivityTask
import mindroutes.MindRoutes
import app.activity3.FenriTixActivity
import mindstate.MindHomeUiState
import navigation.NavigationOrigin

/**
 * One-argument handlers selected by [index]: 0 opens a link, 1 reacts to a field focus change,
 * any other index handles a click on a mind activity card.
 */
class ActivityActionHandler(
    val index: Int,
    val firstArgument: Any?,
    val secondArgument: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                // The casts are not checked against the index, so a handler built with arguments
                // of other types fails with ClassCastException when invoked.
                val focusManager = firstArgument as FocusManager
                val onLinkClick = secondArgument as Function1<String, Any?>
                val link = o as String
                focusManager.y(false)
                onLinkClick.invoke(link)
                return Unit
            }
            1 -> {
                val fieldState = firstArgument as ValidatableFieldState
                val shouldValidate: State<*> = secondArgument as MutableState<*>
                // True means the field gained focus, and its error is cleared. False means it lost
                // focus, and validation runs only once the shouldValidate state holds true, so an
                // early blur leaves the field as it was.
                when (o as Boolean) {
                    true -> fieldState.clearError()
                    false -> {
                        if (!(shouldValidate.value as Boolean)) {
                            return Unit
                        }
                        fieldState.validate(true)
                    }
                }
                return Unit
            }
            else -> {
                val showBottomSheet = firstArgument as MutableState<Boolean>
                val viewModel = secondArgument as MindHomeViewModel
                val activity = o as FenriTixActivity
                // The sheet is closed and the activity stored on the view model before any
                // branching, so both the form path and the session path see the new selection even
                // when the session path returns early.
                showBottomSheet.value = false
                val activityType = activity.type
                viewModel.selectedActivity = activity
                val stateHolder = viewModel.state
                // Analytics are sent only when the current UI state has a selected day; with no
                // selected day the click still navigates or opens a session.
                val selectedDay: MindCalendarDay? = (stateHolder.state().value as MindHomeUiState).selectedDay
                if (selectedDay != null) {
                    val analytics = viewModel.activityAnalytics
                    val activityId = activity.id
                    val date = selectedDay.date
                    val typeValue = activityType.value
                    // Repetition is true only for a repeatable activity that is already COMPLETED;
                    // for example, a repeatable COMPLETED activity on today's date is tracked with
                    // day current and repetition true.
                    val isRepetition = activity.isRepeatable && activity.status == ActivityStatus.COMPLETED
                    val day = if (DateUtils.isToday(date)) "current" else "past"
                    val properties = arrayOf(
                        Pair("day", day),
                        Pair("type", typeValue),
                        Pair("repetition", isRepetition.toString()),
                    )
                    ActivityAnalytics.track(analytics, activityId, "MA_activity_card_click", TJ.G_2.o(*properties), 2)
                }
                // A FORM activity navigates to a form deep link built from its form id and tagged
                // with the MIND origin; every other type goes through the session path.
                when (activityType) {
                    ActivityType.FORM -> {
                        val form = activity.form
                        val formId = form?.formId
                        val formRoute = MindRoutes.form
                        viewModel.navigate(
                            DeepLinks.withOrigin(
                                DeepLinks.buildFormLink(
                                    formId, 54, null, null, RenravoStatusAvailability.AVAILABLE.value, null, null,
                                ),
                                NavigationOrigin.Source.MIND,
                            ),
                        )
                    }
                    else -> {
                        val session = (stateHolder.state().value as MindHomeUiState).session
                        if (session != null) {
                            // With no session, or a session without an id, the click ends after
                            // the selection and analytics, and loading is never switched on.
                            val sessionId = session.sessionId ?: return Unit
                            // Loading is switched on before the OpenSessionActivityTask, built
                            // from the view model, the activity and the session id, is passed
                            // along with viewModelScope.
                            viewModel.setLoading(true)
                            rL.f_2.c(
                                viewModel.viewModelScope, null, null,
                                OpenSessionActivityTask(viewModel, activity, sessionId, null), 3,
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
