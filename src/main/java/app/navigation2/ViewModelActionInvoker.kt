/*
 * Runs one of seven fixed actions on an untyped receiver, chosen by an integer kind. Each branch
 * casts the receiver to the view model or session it expects, then starts a practice, starts a
 * cardio workout, opens a dialog, shows a support sheet, hides a bottom sheet, starts a repeating
 * timer, or goes back. The instance keeps nothing beyond its two constructor values.
 */
package app.navigation2

import app.delay.launchAfterDelay
import app.links.SessionLinks
import app.navigation12.BaseStateViewModel
import app.navigation18.DialogActions
import app.ui.resources.ScreenHelper
import app.screens4.DraraRoViewModel
import app.signup.ui.SupportSheets
import app.timer.ui.TimerSessionViewModel
import app.workout4.WorkoutSession
import nordalix.NordaLixViewModel
import com.talratix.guarda.bloom.practice.ui.model.PracticeState
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode
import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler
import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState
import practice.ui.PracticeViewModel
import reschedule.call.RescheduleCallViewModel

/**
 * Runs one of several view model actions on [receiver], picked by [kind].
 */
class ViewModelActionInvoker(
    val kind: Int,
    val receiver: Any,
) : Function0<Unit>
{
    override fun invoke()
    {
        // Kinds 0 to 5 have their own branches, and every other value, negatives included, falls
        // to the else branch. Each cast throws ClassCastException when receiver is not the type
        // that kind expects.
        when (kind) {
            0 -> {
                val vm = receiver as PracticeViewModel
                vm.audioPlayer.stop()
                SessionEventHandler.prepareExercise(ExerciseCode.PRACTICE)
                SessionEventHandler.reset()
                val s = SessionEventHandler.exerciseState
                val now = System.currentTimeMillis()
                // The counters are cleared and the state is set to NONE before switching to
                // RUNNING, so accumulateRunning starts from zero elapsed and paused time instead
                // of carrying over a previous run.
                s.exerciseState = ExerciseState.NONE; s.elapsedMs = 0; s.pausedMs = 0; s.lastRunTick = null
                s.exerciseState = ExerciseState.RUNNING; s.accumulateRunning(now)
                SessionEventHandler.calibrationMode = SessionEventHandler.CalibrationMode.None
                // Only practiceState changes in the saved copy, and the timer starts after the
                // state has been saved.
                vm.saveState(vm.state.value.copy(practiceState = PracticeState.RUNNING))
                vm.startTimer()
            }
            1 -> {
                val c = receiver as NordaLixViewModel
                val r = c.getCardioInfoRepository
                val s = c.state
                // Start analytics fire only while workoutDurationInMillis is exactly 0L. Once any
                // duration has been recorded, a later play skips tracking but still syncs and
                // starts the timer service.
                if (s.value.workoutDurationInMillis == 0L) {
                    val w = s.value.workoutSession
                    c.analyticsTracker.trackStart(
                        w?.activityType,
                        w?.calories,
                        w?.internalName,
                        w?.protocolItemId,
                        s.value.workoutName,
                        w?.sessionType,
                        s.value.workoutFocus,
                        r.isEnabled,
                        s.value.isUnplanned
                    )
                }
                c.syncWorkoutSessionUseCase.play(
                    s.value.workoutSession?.calories,
                    s.value.workoutSession?.internalName,
                    s.value.workoutSession?.protocolItemId,
                    s.value.workoutName,
                    s.value.workoutSession?.sessionType,
                    "play",
                    s.value.workoutFocus,
                    r.isEnabled
                )
                // The session source follows isUnplanned: true gives UNPLANNED and false gives
                // PRESCRIBED.
                c.getCardioTimerManager.startService(
                    s.value.workoutObjectiveInMillis,
                    ActivityType.MOVE,
                    if (s.value.isUnplanned) SessionSource.UNPLANNED else SessionSource.PRESCRIBED,
                    c.cardioInfoId,
                    s.value.workoutName
                )
            }
            2 -> {
            val viewModel = receiver as DraraRoViewModel
            viewModel.analytics.trackDraraRo("MA_care_journey_open_renravo")

            val b = viewModel.state.value.blockingMilestone
            // With no blocking milestone, or a milestone with no action, t is null and the dialog
            // is built with a null key.
            val t = b?.action?.key
            val point = RenravoEntryPoint.CARE_JOURNEY_BLOCKING_MILESTONE
            viewModel.navigateTo(
            SessionLinks.createDialog(
            SessionLinks.createDialogWithDefaults(
            t,
            38,
            null,
            null,
            RenravoStatusAvailability.AVAILABLE.value,
            point.id,
            null
            ),
            DialogActions.defaultAction
            )
            )

            // Media stops only when the delayed block runs, so the navigation call above is issued
            // first.
            viewModel.launchAfterDelay(500) {
            viewModel.stopMedia()
            }
            }
            3 -> {
                val viewModel = receiver as BaseStateViewModel
                viewModel.navigateTo(SupportSheets.defaultSheet)
            }
            4 -> {
                val viewModel = receiver as TimerSessionViewModel
                val s = viewModel.state
                val v = s.value
                // Replaces the state with a copy whose only change is isToShowBottomSheet = false.
                s.value = v.copy(isToShowBottomSheet = false)

            }
            5 -> {
                val session = receiver as WorkoutSession

                // Any earlier timer in session.timer is replaced by a new one whose task first
                // runs after 1000 and then every 1000.
                session.timer = ScreenHelper.createTimer().apply {
                    scheduleAtFixedRate(
                        chat.phoenix.text.ElapsedTimeTask(),
                        1000,
                        1000
                    )
                }
            }
            else -> {
                val viewModel = receiver as RescheduleCallViewModel
                viewModel.onBackClick()
            }
        }
    }
}
