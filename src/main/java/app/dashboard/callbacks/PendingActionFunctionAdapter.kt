/*
 * Routes several one-argument callbacks through one function object whose case index, fixed at
 * construction, selects the body invoke runs. Case 0 handles a pending-action click on the
 * move-home view model: it tracks the click, marks the action seen in a coroutine when it has a
 * reference id, then navigates or changes preferences depending on the action type. Case 1
 * rebuilds toggle state with a new checked value, case 2 tracks and opens a calendar day, and the
 * fallback passes a set of invalidated ids on to observers held by the receiver. Every case
 * returns Unit.
 */
package app.dashboard.callbacks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.room.i_2
import com.talratix.guarda.common.ui.navigation.NpsOrigin
import app.sections.MindCalendarDay
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import pending.actions.PendingAction
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import dates.DateFormatter
import extensions.orFalse
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import movehome.MoveHomeDirections
import movehome.MoveHomeViewModel
import app.navigation18.NavDirection
import navigation.NavTransition
import pendingtypes.PendingActionType
import renravo.RenravoRoutes
import testimonial.TestimonialArgs
import toggle.ToggleUiState
import toggle.ToggleViewModel
import urls.isValidUrl

class PendingActionFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    // Owner, name and signature of the referenced function depend on the case.
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : super(
        1,
        receiver,
        when (caseIndex) {
            2 -> HomeViewModel::class.java
            else -> MoveHomeViewModel::class.java
        },
        when (caseIndex) {
            2 -> "onMindMonthlyCalendarDayClick"
            else -> "onPendingActionClick"
        },
        when (caseIndex) {
            2 -> "onMindMonthlyCalendarDayClick(Lcom/talratix/guarda/dashboard/home/logic/sections/MindCalendarDay;)V"
            else -> "onPendingActionClick(Lcom/talratix/guarda/pending/actions/logic/PendingAction;)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val action = p0 as PendingAction
                val viewModel = receiver as MoveHomeViewModel
                val tracker = viewModel.pendingActionTracker
                val type = action.type
                val referenceId = action.referenceId
                // The click is tracked before any branching, so it is recorded for every action
                // type, including types that none of the branches below handle.
                tracker.trackClick(type.id, referenceId)
                var formVersion: String? = null
                if (referenceId != null) {
                    // Marking as seen runs asynchronously in the view-model scope; the navigation
                    // below does not wait for it.
                    viewModel.viewModelScope.launch { viewModel.markPendingActionSeen(referenceId) }
                }
                val preferences = viewModel.memberPreferences
                val data = action.data
                val url = action.url
                // The branches are exclusive and checked in order; a type matching none of them
                // does nothing beyond the tracking and seen-marking above.
                if (type is PendingActionType.Nps) {
                    viewModel.navigate(MoveHomeDirections.toNps(NpsOrigin.PENDING_ACTION.value))
                } else if (type is PendingActionType.Renravo) {
                    // With renravo disabled, only a valid URL is opened. Otherwise nothing
                    // happens.
                    if (!preferences.isRenravoEnabled()) {
                        if (url.isValidUrl()) {
                            viewModel.navigate(NavDirection.NavigateToUrl(Uri.parse(url)))
                        }
                    } else {
                        // hasFormId is null when data, form or id is missing, false for a blank id
                        // such as "  ", and true otherwise; orFalse turns it into the condition
                        // for opening the form route.
                        val hasFormId: Boolean? = data?.form?.id?.let { !it.isBlank() }
                        if (hasFormId.orFalse()) {
                            val formId = data?.form?.id ?: ""
                            if (data != null) {
                                val form = data.form
                                if (form != null) {
                                    // formVersion stays null when there is no form, and is passed
                                    // to the route as is.
                                    formVersion = form.version
                                }
                            }
                            val entryPoint = RenravoEntryPoint.PENDING_ACTION
                            viewModel.navigate(
                                RenravoRoutes.withTransition(
                                    RenravoRoutes.create(null, 41, formId, formVersion, null, entryPoint.id, null),
                                    NavTransition.SlideUp,
                                ),
                            )
                        } else if (url.isValidUrl()) {
                            viewModel.navigate(NavDirection.NavigateToUrl(Uri.parse(url)))
                        }
                    }
                } else if (type is PendingActionType.CompleteProfile) {
                    // Complete-profile actions do not navigate; they raise a highlight preference
                    // and switch to the tab named "profile".
                    preferences.setHighlightProfile(true)
                    viewModel.selectTab("profile")
                } else if (type is PendingActionType.Testimonial) {
                    val origin = TestimonialOrigin.PENDING_ACTION.value
                    viewModel.navigate(
                        NavDirection.ToDestination(
                            2131960267,
                            TestimonialArgs.from(origin),
                            null,
                            NavTransition.SlideUp,
                            8,
                        ),
                    )
                }
            }
            1 -> {
                val isChecked = p0 as Boolean
                val viewModel = receiver as ToggleViewModel
                val state = viewModel.mutableUiState.value
                val current = viewModel.mutableUiState.value.value
                // Title, subtitle and action label are copied from the current state; only the
                // checked value changes.
                state.value = ToggleUiState(current.title, current.subtitle, current.actionLabel, isChecked)
            }
            2 -> {
                val day = p0 as MindCalendarDay
                val viewModel = receiver as HomeViewModel
                val analytics = viewModel.calendarAnalytics
                val date = day.date
                // Every tap is tracked with the date and its formatted form, but only days with an
                // entry are selected and opened.
                analytics.trackDayClick(date, DateFormatter.format(date))
                if (day.hasEntry) {
                    viewModel.mindCalendarState.select(day)
                    viewModel.openDayDetails(day)
                }
            }
            else -> {
                val invalidatedIds = p0 as Set<Int>
                val tracker = receiver as i_2
                // The value read from e is locked around copying the values of d into a list and
                // unlocked in finally even if the copy throws; observers are then called on that
                // copy, outside the lock.
                val lock = tracker.e
                lock.lock()
                val observers = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                // With one table id, a match hands over observer.d whole; with several, each
                // matching position picks the name at the same index of c, e.g. ids [3, 7] with
                // only 7 invalidated gives {c[1]}; an empty id list yields nothing.
                for (observer in observers) {
                    val tableIds = observer.b
                    val count = tableIds.size
                    var invalidatedTables: Set<String> = emptySet()
                    if (count != 0) {
                        if (count != 1) {
                            // Collect the names of the observed tables whose ids were invalidated.
                            invalidatedTables = buildSet {
                                tableIds.forEachIndexed { index, tableId ->
                                    if (invalidatedIds.contains(tableId)) {
                                        add(observer.c[index])
                                    }
                                }
                            }
                        } else if (invalidatedIds.contains(tableIds[0])) {
                            invalidatedTables = observer.d
                        }
                    }
                    // Observers whose tables were not touched are skipped, so a.a runs only with a
                    // non-empty set.
                    if (invalidatedTables.isNotEmpty()) {
                        observer.a.a(invalidatedTables)
                    }
                }
            }
        }
        return Unit
    }
}
