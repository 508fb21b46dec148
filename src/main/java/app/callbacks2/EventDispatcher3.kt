/*
 * Routes an event to one of five handlers chosen by eventType, treating target and the payload as
 * whatever types that branch needs. Branches 0, 1, 4 and the fallback act by side effect and
 * return Unit. Branch 3 returns a new MoveHomeUiState.
 */
package app.callbacks2

import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.runtime.Recomposer
import cancellation.CancellationFactory
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import home.JobCompletionHandler
import move.home.MoveHomeUiState
import homecontent.HomeContent
import navigation.NavigationController
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import app.reminders.nav.ReminderRoute

/**
 * eventType picks one branch. Any value outside 0–4 falls through to the direction update.
 * (Branch 2, the pod's image-slot answer, moved to BluetoothConnectionManager.onFirmwareUpdateChecked.)
 */
class EventDispatcher3(val target: Any?, val eventType: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(eventPayload: Any?): Any? {
        return when (eventType) {
            0 -> {
                (target as C0_2).r()
                Unit
            }
            1 -> {
                val tracker = target as NavigationController
                val option = eventPayload as NotifyMeTimeOption
                // The route is the NotifyMe base route, a slash, then the option's enum constant
                // name, so each option maps to its own path segment.
                tracker.navigate(ReminderRoute.NotifyMe.route + "/" + option.name)
                Unit
            }
            3 -> {
                val homeContent = target as HomeContent
                val state = eventPayload as MoveHomeUiState
                val config = homeContent.config
                val recommendations = homeContent.recommendations
                val sectionList = homeContent.sectionList
                state.copy(
                    recommendations = if (recommendations != null && !recommendations.items.isEmpty()) recommendations else null,
                    sections = sectionList?.sections,
                    config = config,
                )
            }
            4 -> {
                val recomposer = target as Recomposer
                val cause = eventPayload as Throwable?
                val cancellation = CancellationFactory.create("Recomposer effect job completed", cause)
                // Holding the recomposer's lock keeps the state change and the job handling from
                // interleaving with other users of the same lock.
                synchronized(recomposer.c) {
                    val runnerJob = recomposer.d
                    // When a runner job exists, shutdown is two-stage: the state moves to
                    // ShuttingDown, the job is cancelled with the cause, and the completion
                    // handler finishes the transition. With no job, the cancellation is stored in
                    // e and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.u.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.r = null
                        runnerJob.invokeOnCompletion(JobCompletionHandler(1, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            else -> {
                val direction = target as ExecutionDirection
                val constraints = eventPayload as List<ConstraintEngine>
                for (engine in constraints) {
                    // Every engine in the list gets the same direction object, and an empty list
                    // changes nothing.
                    engine.curDirection = direction
                }
                Unit
            }
        }
    }
}
