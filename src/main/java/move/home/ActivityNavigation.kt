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
        activityKey = exerciseSession.internalName,
        activityName = exerciseSession.name,
        activityType = exerciseSession.type,
        sessionId = exerciseSession.sessionId,
        prescriptionId = prescription.uuid,
        week = prescription.startWeek,
        day = exerciseSession.schedulerDay,
        year = prescription.startYear,
        sessionType = exerciseSession.sessionType,
        editReason = exerciseSession.editReason,
        protocolItemId = exerciseSession.uuid.orEmpty()
    )
    // The session graph (the workout preview) starts with the URL-encoded context and the HOME
    // origin. A completed session's workout sheet (MoveHomeDialogs.workoutSheet) is not built yet.
    val exerciseSessionDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_workout_preview,
        queries = listOf(
            "workoutContextJson" to toJson2(workoutContext).urlEncode(),
            "sessionOrigin" to SessionOrigin.HOME.value),
        animationType = SlideInFromRightFadedTransition)

    // When onboarding is due, the one-time message comes first and then continues to whichever
    // direction was built above. The preference is read here.
    return if (exerciseSession.shouldShowPrecisionOfCareOnboarding()) {
      NavDirection.NavigateToActivityDirection(
          schemeResource = R.string.deeplink_scheme,
          hostResource = R.string.deeplink_host_one_time_message,
          redirect = exerciseSessionDirection)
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
