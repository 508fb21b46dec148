/*
 * Maps an integer kind to one click handler on an untyped receiver. Each branch casts receiver to
 * its expected type, so a mismatched kind and receiver throws ClassCastException. No state is kept
 * between calls beyond kind and receiver.
 */
package app.navigation2

import app.booking.slot.WeekYear
import app.engagement.SessionLinksReceiver
import app.move.MibeRoNavigation
import app.move.home.MoveHomeViewModel
import app.screens4.DraraRoViewModel
import app.workout4.WorkoutSession
import nordalix.NordaLixViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import reschedule.call.RescheduleCallViewModel
import practice.ui.PracticeViewModel
import java.util.Calendar
import java.util.Locale

/**
 * Runs one of several view model click handlers on [receiver], picked by [kind].
 */
class ViewModelClickInvoker(
    val kind: Int,
    val receiver: Any,
) : Function0<Unit>
{
    override fun invoke()
    {
        // Any kind outside 0 to 5, including negatives, lands in the else branch, which handles
        // RescheduleCallViewModel.
        when (kind) {
            0 -> {
                val vm = receiver as PracticeViewModel
                vm.audioPlayer.stop()
                vm.completePractice()
            }
            1 -> {
                val viewModel = receiver as SessionLinksReceiver
                val t = viewModel.navArgs.navTypes
                // showEngagement picks the target. True opens the engagement destination without
                // the introduction, passing the same nav types; false opens settings.
                if (t.showEngagement) {
                    viewModel.navigateTo(SessionDestinations.engagementDestination(showIntroduction = false, args = t))
                } else {
                    viewModel.navigateTo(SessionDestinations.settingsAction)
                }
            }
            2 -> {
                val viewModel = receiver as NordaLixViewModel
                viewModel.onPauseWorkout()
            }
            3 -> {
                val viewModel = receiver as MoveHomeViewModel
                val o = viewModel.currentWeekState
                // Both calendars use French week rules in the default time zone. weekYear is
                // paired with WEEK_OF_YEAR, so a late-December day counted as week 1 yields the
                // following year rather than the calendar year.
                val c = Calendar.getInstance(Locale.FRANCE)
                c.timeZone = Calendar.getInstance().timeZone
                val week = c.get(Calendar.WEEK_OF_YEAR)
                val c2 = Calendar.getInstance(Locale.FRANCE)
                c2.timeZone = Calendar.getInstance().timeZone
                val year = c2.weekYear

                o.value = WeekYear(year = year, week = week)
                viewModel.navigate(MibeRoNavigation(2))
            }
            4 -> {
                val viewModel = receiver as DraraRoViewModel
                val s = viewModel.state
                val v = s.value
                s.value = v.copy(
                    isToShowBlockingBottomSheet = false
                )
            }
            5 -> {
                val session = receiver as WorkoutSession
                session.stopTimer()
            }
            else -> {
                val viewModel = receiver as RescheduleCallViewModel
                val s = viewModel.state
                // While the state is loading, a click leaves both the flag and submitting
                // unchanged.
                if (!s.value.isLoading) {
                    val holder = viewModel.state
                    val current = holder.value
                    holder.value = current.copy(
                        keepPtIsChecked = !viewModel.state.value.keepPtIsChecked
                    )

                    // s and holder are the same state, so s.value here already holds the toggled
                    // flag: checking enables submitting and unchecking disables it.
                    viewModel.setSubmitting(enable = s.value.keepPtIsChecked)
                }
            }
        }
    }
}
