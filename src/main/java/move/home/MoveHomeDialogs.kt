/*
 * Builds the navigation directions for the home screen. Fixed vals cover graphs that need no
 * arguments. WeekOverview is backed by a getter, so it works out next week again on each read. The
 * remaining functions pack a prescription, an origin or a workout into the direction. Data is
 * passed in one of three ways, depending on the graph: as positional targetIds strings, as extras
 * pairs, or as named navigationArguments.
 */
package move.home

import com.talratix.guarda.R
import app.args.pairAsList
import app.ext.toJson2
import app.navigation18.NavDirection
import app.navigation18.PageTransition.SlideInFromBottomTransition
import app.navigation18.PageTransition.SlideInFromRightFadedTransition
import app.pair.urlEncode
import app.schedule.MoveActivity
import app.schedule.Prescription
import com.talratix.guarda.domain.SessionSource
import java.util.Calendar
import java.util.Locale
import workout.WorkoutContext

val Default: NavDirection.NavigateToActivityDirection =
  NavDirection.NavigateToActivityDirection(navigationId = R.navigation.default_graph)

/**
 * A top-level val with a getter, so the week and year are computed on each access.
 */
val WeekOverview: NavDirection.NavigateToActivityDirection
  get() = NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.sessions_navigation,
      targetIds = listOf(
          Calendar.getInstance(Locale.FRANCE).apply {
            // Week numbering follows the rules of Locale.FRANCE, while the time zone is the device
            // default, so weeks are counted from the local date.
            timeZone = Calendar.getInstance().timeZone
            // Moving one week ahead makes the direction point at next week rather than the current
            // one.
            add(Calendar.WEEK_OF_YEAR, 1)
          }.get(Calendar.WEEK_OF_YEAR).toString(),
          Calendar.getInstance(Locale.FRANCE).apply {
            // The year comes from weekYear, not YEAR, so it matches the week number: a
            // late-December week that counts as week 1 reports the following year.
            timeZone = Calendar.getInstance().timeZone
            add(Calendar.WEEK_OF_YEAR, 1)
          }.weekYear.toString()),
      animation = SlideInFromRightFadedTransition
  )

val Session: NavDirection.NavigateToActivityDirection =
  NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.new_session_graph,
      animation = SlideInFromRightFadedTransition)

val SessionDetail: NavDirection.NavigateToActivityDirection =
  NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.sessions_list_details_graph,
      animation = SlideInFromRightFadedTransition)

fun prescriptionSheet(
  prescription: Prescription,
  exerciseSession: MoveActivity,
  isNew: Boolean
): NavDirection.NavigateToActivityDirection {
  return NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.prescription_graph,
      targetIds = listOf(urlEncode(WorkoutContext(
          internalName = exerciseSession.internalName,
          activityName = exerciseSession.name,
          activityType = exerciseSession.type,
          sessionId = exerciseSession.sessionId,
          prescriptionUuid = prescription.uuid,
          week = prescription.startWeek,
          dayOfTheWeek = exerciseSession.schedulerDay,
          year = prescription.startYear,
          activityUuid = exerciseSession.uuid.orEmpty()
      ).toJson2()), isNew.toString()),
      animation = SlideInFromRightFadedTransition)
}

val Resume: NavDirection.NavigateToActivityDirection =
  NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.sessions_resume_graph,
      animation = SlideInFromRightFadedTransition)

/**
 * Unlike the other directions here, Referral is the for-result variant, and it slides in from the
 * bottom.
 */
val Referral: NavDirection.NavigateToActivityForResultDirection =
  NavDirection.NavigateToActivityForResultDirection(
      navigationId = R.navigation.referral_graph,
      animation = SlideInFromBottomTransition)

fun originSheet(origin: String): NavDirection.NavigateToActivityDirection {
  return NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.program_graph,
      extras = "origin".pairAsList(origin),
      animation = SlideInFromBottomTransition)
}

fun workoutSheet(
  workoutId: String?,
  workoutType: SessionSource,
  sessionType: String,
  activityUuid: String?
): NavDirection.NavigateToActivityDirection {
  return NavDirection.NavigateToActivityDirection(
      navigationId = R.navigation.workout_navigation,
      navigationArguments = listOf(
          "workout_id" to workoutId.orEmpty(),
          "workout_type" to workoutType.id,
          "is_new" to false.toString(),
          "session_type" to sessionType,
          "activity_uuid" to activityUuid),
      animation = SlideInFromRightFadedTransition)
}
