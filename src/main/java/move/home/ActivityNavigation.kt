package move.home

import com.talratix.guarda.R
import android.annotation.SuppressLint
import app.ext.toJson2
import app.navigation18.NavDirection
import app.navigation18.PageTransition.SlideInFromRightFadedTransition
import app.pair.urlEncode
import app.preferences2.PrecisionOfCarePreferences
import app.schedule.MoveActivity
import app.schedule.Prescription
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.move.common.SessionOrigin
import workout.WorkoutContext

class ActivityNavigation(
  private val precisionOfCarePreferences: PrecisionOfCarePreferences,
) {
  @SuppressLint("VisibleForTests")
  suspend fun getActivityDirection(
    prescription: Prescription,
    exerciseSession: MoveActivity,
  ): NavDirection {
    val workoutContext = WorkoutContext(
        internalName = exerciseSession.internalName,
        activityName = exerciseSession.name,
        activityType = exerciseSession.type,
        sessionId = exerciseSession.sessionId,
        prescriptionUuid = prescription.uuid,
        week = prescription.startWeek,
        dayOfTheWeek = exerciseSession.schedulerDay,
        year = prescription.startYear,
        sessionType = exerciseSession.sessionType,
        editReason = exerciseSession.editReason,
        activityUuid = exerciseSession.uuid.orEmpty()
    )
    // A completed session reopens its workout sheet; otherwise the session graph starts with the
    // URL-encoded context and the HOME origin.
    val exerciseSessionDirection = if (exerciseSession.isComplete)
      workoutSheet(
          workoutId = workoutContext.sessionId,
          workoutType = SessionSource.PRESCRIBED,
          sessionType = exerciseSession.sessionType,
          activityUuid = exerciseSession.uuid.orEmpty())
    else {
      val showPocMessage = exerciseSession.shouldShowPrecisionOfCareOnboarding()
      NavDirection.NavigateToActivityDirection(
          R.navigation.session_graph,
          listOf(
              urlEncode(workoutContext.toJson2()),
              SessionOrigin.HOME.value),
          animation = SlideInFromRightFadedTransition,
          isIntro = showPocMessage)
    }

    // When onboarding is due, the one-time message comes first and then continues to whichever
    // direction was built above. The preference is read again here.
    return if (exerciseSession.shouldShowPrecisionOfCareOnboarding()) {
      NavDirection.NavigateToActivityDirection(
          navigationId = R.navigation.one_time_message_graph,
          nextActivityDirection = exerciseSessionDirection)
    } else {
      exerciseSessionDirection
    }
  }

  /**
   * False without reading preferences when editReason is null or empty. Otherwise true until the
   * onboarding is marked completed.
   */
  suspend fun MoveActivity.shouldShowPrecisionOfCareOnboarding(): Boolean {
    if (editReason.isNullOrEmpty()) {
      return false
    }

    return !precisionOfCarePreferences.isPrecisionOfCareOnboardingCompleted.get()
  }
}
