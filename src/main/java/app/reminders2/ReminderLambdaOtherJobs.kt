/*
 * One callable object serves several jobs chosen by kind: first and second hold what the job
 * captured, and invoke's argument brings the value the caller supplies. Kind 1 inserts a reminder
 * entity over the given SQLite connection, kind 2 builds a calibration metric, kind 3 reports how
 * far the welcome video played and then finishes, kind 4 returns an eligibility state with a new
 * selected value, and kind 5 reacts to a biometric result. Any other kind returns Unit, and each
 * cast throws when the caller passes values of the wrong types for its kind.
 */
package app.reminders2

// The jobs R8 merged into ReminderLambda besides the reminders' list (kind 0), moved out unchanged: a
// reminder's insert, a calibration event's contraction range, the welcome video's state, the sign-up
// eligibility's update and a biometric result. Their types (CalibrationContext, QuaviTixViewModel,
// BiometricPromptResult, the DAO's insert adapter) stand nowhere in the tree or elsewhere under other
// members. This file is not on the build list.


import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.gamestate.calc.Metric
import app.quavitix.QuaviTixViewModel
import app.pair.formatWith
import app.pair.testTagged
import app.pin.biometric.BiometricPromptResult
import app.reminder.db.SessionReminderDao
import app.session.event.CalibrationContext
import app.session.event.CalibrationContractionRangeEvent
import app.signup.eligibility.EligibilityUiState
import app.signup.eligibility.SignupViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppSecondaryTypography
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.time.formatTime
import app.ui.button.TwoLineTextButton
import app.ui.resources.localizedString
import com.talratix.guarda.member.app.unified.lib.session.CalibrationReason
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeFragment
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import linearequation.Statistics
import reminders2.Reminder

class ReminderLambdaOtherJobs(val kind: Int, val first: Any?, val second: Any?) {
  @Suppress("UNCHECKED_CAST")
  fun invoke(p1: Any?): Any? {
    return when (kind) {
      1 -> {
        val dao = first as SessionReminderDao
        val entity = second as SessionReminderSchedulerEntity
        val connection = p1 as SQLiteConnection
        // The result is whatever insertAndReturnId gives for this connection and entity.
        dao.insertAdapterOfSessionReminderSchedulerEntity.insertAndReturnId(connection, entity)
      }
      2 -> {
        val metricName = first as String
        val reason = second as CalibrationReason?
        val calibrationContext = p1 as CalibrationContext
        val events = calibrationContext.events
        // runBlocking collects the whole flow on the calling thread, so this returns only once the
        // events flow completes.
        val rangeEvents = runBlocking {
          events.filterIsInstance<CalibrationContractionRangeEvent>().toList()
        }
        // With a null reason every range event counts, otherwise only those with the same reason;
        // an empty list turns into null, so the metric's value is null rather than a percentile of
        // nothing.
        val ranges = rangeEvents
          .filter { event -> reason == null || event.reason == reason }
          .map { it.range }
          .ifEmpty { null }
        // Percentile 0.5 is the median of the kept ranges.
        val median = ranges?.let { Statistics.percentile(it, 0.5) }
        Metric(name = metricName, version = "v1", value = median)
      }
      3 -> {
        val onFinish = first as () -> Unit
        val viewModel = second as QuaviTixViewModel
        val status = p1 as VideoPlayedStatus?
        if (status != null) {
          // Statuses other than the two listed still send the event, with a null value.
          val videoFullyPlayed = when (status) {
            VideoPlayedStatus.FULLY_PLAYED -> "yes"
            VideoPlayedStatus.NOT_FULLY_PLAYED -> "no"
            else -> null
          }
          viewModel.analytics.tracker.trackEvent(
            "MA_wizard_complete",
            "Welcome Wizard",
            hashMapOf("video_full_played" to videoFullyPlayed)
          )
        }
        // onFinish runs even when the status is null and nothing was tracked.
        onFinish()
        Unit
      }
      4 -> {
        val viewModel = first as SignupViewModel
        val value = second as String
        val state = p1 as EligibilityUiState
        // The form comes from the view model's current state, not from the incoming one, with only
        // selectedValue replaced; the rest of the incoming state is kept.
        state.copy(form = viewModel.uiState.value.form.copy(selectedValue = value))
      }
      5 -> {
        val shouldTrackLock = first as Ref.BooleanRef
        val fragment = second as InsertPinCodeFragment
        val result = p1 as BiometricPromptResult
        when (result) {
          BiometricPromptResult.Cancelled,
          BiometricPromptResult.Failed,
          BiometricPromptResult.Unavailable -> Unit
          // The lockout is tracked and the locked flag set only while the flag is still true.
          BiometricPromptResult.LockedOut -> if (shouldTrackLock.element) {
            val viewModel = fragment.viewModel
            viewModel.analytics.tracker.trackEvent(
              "MA_login_biometrics_fingerprint_locked",
              "Login with PIN & Biometrics"
            )
            val uiState = viewModel.mutableUiState
            uiState.value = viewModel.mutableUiState.value.copy(isBiometricsLocked = true)
          }
          is BiometricPromptResult.Succeeded -> {
            val viewModel = fragment.viewModel
            // The handling is launched in the view model's scope, so invoke returns before it
            // finishes.
            viewModel.viewModelScope.launch { viewModel.onBiometricsAuthenticated() }
          }
        }
        // The flag is cleared after every result, so a lockout is tracked only when it is the
        // first result handled.
        shouldTrackLock.element = false
        Unit
      }
      else -> Unit
    }
  }
}
