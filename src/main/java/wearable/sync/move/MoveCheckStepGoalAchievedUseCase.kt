/*
 * Reports today's reached step goal through the activity repository, no more than once per stored
 * day. When the goal is met and the last stored report date is not today, it launches the send on
 * the fire-and-forget scope so the caller does not wait. Only a successful send moves the stored
 * date to now.
 */
package wearable.sync.move

import app.booking.slot.DateUtils2 as DateUtils
import app.ext.logger
import app.ext.mapIn
import app.preferences2.MovePreferences
import app.result.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import move.prescription.weekoverview.TodayStepCountUseCase
import onboarding.logic.ActivityRepository
import java.util.Calendar
import java.util.Locale

class MoveCheckStepGoalAchievedUseCase(private val dataSource: ActivityRepository, private val planSource: TodayStepCountUseCase, private val fireAndForgetScope: CoroutineScope, private val movePreference: MovePreferences) {
    suspend operator fun invoke() {
        planSource().mapIn(logger) { currentStepCounts ->
            // check if daily goal is achieved
            val latestAchievingDate = movePreference.latestStepGoalAchievedNotifyDate.value()
            val isToday = DateUtils.isToday(DateUtils.calendarFromMillis(latestAchievingDate).time)

            currentStepCounts.let {
                // Both rules must hold: goal 8000 with 8000 achieved passes, but a goal of 6000
                // never triggers, however many steps are taken.
                if(it.goal >= 7000 && it.achieved >= it.goal && !isToday) {
                    fireAndForgetScope.launch {
                        val stepGoalAchievementDate = Calendar.getInstance(Locale.FRANCE).let { cal ->
                            cal.timeZone = Calendar.getInstance().timeZone
                            cal.time
                        }
                        dataSource.sendActivity(it.achieved, it.goal,
                            DateUtils.formatDate(stepGoalAchievementDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                            DateUtils.getUtcOffset()
                        ).onSuccess {
                            val timeNow = Calendar.getInstance(Locale.FRANCE).let { cal ->
                                cal.timeZone = Calendar.getInstance().timeZone
                                cal.time.time
                            }

                            // This is set only inside onSuccess, so a failed send leaves the old
                            // date and is tried again on a later call.
                            movePreference.latestStepGoalAchievedNotifyDate.set(timeNow)
                        }
                    }
                }
            }
        }
    }
}
