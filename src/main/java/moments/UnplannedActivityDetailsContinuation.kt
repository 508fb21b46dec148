/*
 * Turns a stored activity into a WorkoutResult and emits it as a single Success into the calling
 * flow. It reads the activity through the use case's DAO, looks up the workout only for MOVE
 * activities, and derives the start time, end time and duration from the activity's UTC
 * timestamps.
 */
package moments

import app.booking.slot.DateUtils2
import app.domain.activity.kindName
import app.ext.awaitFirst
import app.ext.dataOrNull
import app.onboarding.ui.orZero
import app.result.Result2
import app.workout.session.WorkoutResult
import app.workout.session.WorkoutSessionStar
import com.talratix.guarda.domain.ActivityType
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal suspend fun FlowCollector<Result2<WorkoutResult>>.emitUnplannedActivityDetails(
  outer: UnplannedActivityDetailsUseCase,
  activityId: String,
  isUnplanned: Boolean,
) {
  // The DAO result is forced non-null, so a null from it throws NullPointerException out of the
  // collector and nothing is emitted.
  val activity = outer.activityDao.deleteActivitiesForAccount(activityId)!!

  val workout = if (activity.type == ActivityType.MOVE.id) {
    val request =
      outer.sessionMapper.getWorkoutById(activity.sessionKey.orEmpty())
    request.awaitFirst().dataOrNull()
  } else {
    null
  }

  val activityStartTimeInMillis =
    DateUtils2.parseUtcDate(activity.startAt, "yyyy-MM-dd HH:mm:ss")?.time.orZero()
  val activityEndTimeInMillis =
    DateUtils2.parseUtcDate(activity.endAt, "yyyy-MM-dd HH:mm:ss")?.time.orZero()

  // A stored duration is used when present; otherwise end minus start is used, so 10:00:00 to
  // 10:30:00 gives 1,800,000 ms, which is 1800 seconds.
  val result = WorkoutResult(
    id = activityId,
    activityType = ActivityType.fromId(activity.type),
    workout = workout,
    sessionClass = workout?.kindName(),
    startTime = activityStartTimeInMillis,
    endTime = activityEndTimeInMillis,
    durationInSeconds = activity.duration
      ?: TimeUnit.MILLISECONDS.toSeconds(activityEndTimeInMillis - activityStartTimeInMillis)
        .toInt(),
    calories = activity.calories,
    isLogged = false,
    isWearableSynced = false,
    unplannedSession = isUnplanned,
    sessionStars = activity.maxStars?.let {
      // Stars are set only when maxStars is present.
      WorkoutSessionStar(
        maxStars = it.toInt(),
        achievedStars = activity.achievedStars.orZero()
      )
    },
    numberOfExercises = activity.exerciseCount
  )
  emit(Result2.Success(result))
}
