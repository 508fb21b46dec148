/*
 * Runs when feedback is submitted. It builds a questionnaire validation from the view model's
 * submission details and current UI state, then stores the updated state both in savedState and in
 * feedbackState. If the validation passes, it launches the score submission and then chooses what
 * comes next: a renravo link, a survey activity chain, or closing the screen. A notes coroutine
 * with the given callback is launched on the given scope whether or not validation passes. Neither
 * launch is awaited before navigation.
 */
package app.workout.feedback

import app.booking.slot.WeekCalendarUtils
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.workout.result.ui.feedback.uimodels.RatingBracket
import coroutines.CoroutineLauncher
import coroutines.TaskScope
import feedbackdata.FeedbackDefaults
import questionnaire2.MoveQuestionnaireValidation
import lists.ListUtils
import navigation.Direction
import app.navigation18.PageTransition
import pending.actions.PendingAction
import pendingtypes.PendingActionType
import preferences.AppPreferences
import ratings.Ratings
import runtime.MutableState2
import app.links.SessionLinks
import java.sql.Date

class FeedbackResultAction(
    val viewModel: FeedbackViewModel,
    val scope: TaskScope,
    val callback: Function1<Any?, Any>
) : Function0<Any> {

    override fun invoke(): Any {
        val vm = this.viewModel
        val results = vm.getSubmissionDetails()
        val stateFlow = vm.uiState
        val rating = (stateFlow.value as FeedbackUiState).ratingBracket
        @Suppress("UNUSED_VARIABLE")
        val feedbackOptions = FeedbackDefaults.options
        // LOW_DEMO_NEW_ACTIVATION counts as a low rating, just like LOW.
        val isLowRating = rating == RatingBracket.LOW || rating == RatingBracket.LOW_DEMO_NEW_ACTIVATION
        val selectionRequired =
            !(stateFlow.value as FeedbackUiState).isAnswered || results.allowsSkip
        // The third argument is false only when the rating is low and the results need a reason
        // for low ratings.
        val validation = MoveQuestionnaireValidation(
            selectionRequired,
            results.selection,
            (isLowRating && results.needsReasonOnLowRating).not()
        )
        val state = stateFlow.value as FeedbackUiState
        val updated = FeedbackUiState.copyWith(
            state,
            0, null, validation, false, false, 59
        )
        // The state is persisted under "savedFeedbackState" before the live state below is
        // updated.
        vm.savedState.save(updated, "savedFeedbackState")
        val mutableState = vm.feedbackState
        @Suppress("UNCHECKED_CAST")
        val currentValue = mutableState.value as MutableState2<Any?>
        val expected = updated
        (mutableState.value as MutableState2<*>).value
        // feedbackState's value is itself a mutable state; its inner value is replaced with the
        // updated state.
        currentValue.value = expected

        if (validation.isValid) {
            // The score comes from a fresh call to getSubmissionDetails, not from the results read
            // above.
            val score = Ratings.toScore(vm.getSubmissionDetails().rating)
            CoroutineLauncher.launch(
                vm.scope,
                null, null,
                SubmitFeedbackContinuation(vm, score, null),
                3
            )

            val sessionId = vm.workoutSessionId
            val deps = vm.dependencies
            val pendingSessionsCache = deps.pendingActions
            val config2 = deps.featureFlags

            // A renravo is offered after a well-rated session; otherwise a survey at most once a day.
            var entry: PendingAction? = null
            // When the post-session flow is disabled, entry stays null, so the screen is closed.
            if (config2.isPostSessionFlowEnabled()) {
                // Only scores 4 and 5 let a renravo be chosen.
                val isRecentSession = score == 4 || score == 5
                var renravoEntry: PendingAction? = null
                // Takes the first Renravo action in the list; a null list means there is none.
                val renravoList = pendingSessionsCache.actions
                if (renravoList != null) {
                    for (item in renravoList) {
                        if ((item as PendingAction).type == PendingActionType.Renravo) {
                            renravoEntry = item
                            break
                        }
                    }
                }
                var npsEntry: PendingAction? = null
                // The same list is scanned again, this time for the first Nps action.
                val npsList = pendingSessionsCache.actions
                if (npsList != null) {
                    for (item in npsList) {
                        if ((item as PendingAction).type == PendingActionType.Nps) {
                            npsEntry = item
                            break
                        }
                    }
                }
                var chosen: PendingAction? = renravoEntry
                // A renravo is kept only if the score is 4 or 5, one exists and surveys
                // aren't preferred. Otherwise the survey is chosen if present and enabled and not
                // already shown today; else nothing.
                if (!isRecentSession || renravoEntry == null || config2.isSurveyPreferred()) {
                    if (npsEntry != null && config2.isSurveyEnabled()) {
                        // The stored value goes into Date(long), so it is read as epoch
                        // milliseconds. For example, a score of 3 with a survey shown earlier
                        // today leaves chosen null.
                        val last = deps.preferences.lastSurveyDate.read(AppPreferences.properties[151])
                        val today = WeekCalendarUtils.today()
                        chosen = if (!WeekCalendarUtils.isSameDay(today, Date(last))) npsEntry else null
                    } else {
                        chosen = null
                    }
                }
                entry = chosen
            }
            val action = entry
            val type = action?.type

            if (type == PendingActionType.Renravo) {
                val details = action!!.details
                val e1 = details?.renravo
                // A missing renravo detail gives empty strings for both ids.
                val a = e1?.primaryId ?: ""
                val b = e1?.secondaryId ?: ""
                val sessionAd = vm.sessionSettings
                val isActive = sessionAd.isActive()
                val entryPoint = RenravoEntryPoint.SESSION_FLOW
                val entryId = entryPoint.getId()
                val sessionArgs = SessionLinks.sessionArgs(sessionId, isActive)
                val baseLinkBuilder = SessionLinks.renravoLink(null, 9, a, b, null, entryId, sessionArgs)
                vm.navigate(SessionLinks.withTransition(baseLinkBuilder, PageTransition.Slide))
            } else if (type == PendingActionType.Nps) {
                // The extras are fixed: the session id, is_new "true" and rate "5".
                val pairs = arrayOf(Pair("workout_id", sessionId), Pair("is_new", "true"), Pair("rate", "5"))
                val extras = ListUtils.fromArray(pairs)
                val returnDir = PageTransition.Slide
                val sessionReturnDirection = Direction.NavigateToActivityDirection(
                    2131960286, null, null, extras, null, true, null, returnDir, null, 684
                )
                val a = returnDir
                // The outer direction carries the inner survey direction as its follow-up
                // argument, and both use the Slide transition.
                val combinedDirection = Direction.NavigateToActivityDirection(
                    2131960233, null, null, null, null, false, null, a, sessionReturnDirection, 252
                )
                vm.navigate(combinedDirection)
            } else {
                // Reached when the flow is disabled or nothing was chosen.
                vm.close()
            }
        }

        // The notes job runs even when validation fails.
        val notesJob = FeedbackNotesCoroutine(callback, null)
        CoroutineLauncher.launch(scope, null, null, notesJob, 3)
        return Unit
    }
}
