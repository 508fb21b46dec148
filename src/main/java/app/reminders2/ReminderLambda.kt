package app.reminders2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.pair.testTagged
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppSecondaryTypography
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.button.TwoLineTextButton
import reminders2.Reminder
import wearable.utils.getReminderTime

/**
 * Function object shared by several call sites; [kind] selects which body runs and
 * [first] and [second] hold the values that body captured.
 */
class ReminderLambda(val kind: Int, val first: Any?, val second: Any?) :
  kotlin.jvm.functions.Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Each branch casts first, second and p1 to the types that branch expects; passing other types
    // throws ClassCastException. Kind 0 lists the member's reminders.
    return when (kind) {
      0 -> {
        val items = first as List<Reminder>
        val onClick = second as (Reminder) -> Unit
        val scope = p1 as LazyListScope
        scope.items(
          count = items.size,
          key = null,
          contentType = { index -> ReminderKey(items = items).invoke(index) },
          itemContent = { index ->
            val reminder = items[index]
            Row(
              modifier = Modifier
                .testTagged("session_reminders_reminder_%1d".format(reminder.reminderId))
                .background(LocalAppColors.current.backgroundSecondary, LocalAppShapes.current.medium)
                .clip(LocalAppShapes.current.medium)
            ) {
              val time = reminder.reminderTime.getReminderTime(LocalContext.current).orEmpty()
              val titleStyle = LocalAppTypography.current.bodyMedium
              val subtitleStyle = LocalAppSecondaryTypography.current.bodyMedium
              // Sorting by weekDay keeps the listed names in week order, whatever order the days
              // are stored in.
              val enabledDays = reminder.weekDays.filter { it.isSelected }.sortedBy { it.weekDay }
              // At most three day names are listed; the rest are shown as a count.
              val daysText = if (enabledDays.size <= 3) {
                enabledDays.map { stringResource(it.weekDay.dayResId) }.joinToString(", ")
              } else {
                // With five enabled days, this gives the first three names followed by ", +2".
                enabledDays.take(3).map { stringResource(it.weekDay.dayResId) }.joinToString(", ") +
                  ", +" + (enabledDays.size - 3)
              }
              // The click handler is remembered per reminder and callback, so recomposition reuses
              // it while both stay the same.
              TwoLineTextButton(
                title = time,
                titleStyle = titleStyle,
                subtitle = daysText,
                subtitleStyle = subtitleStyle,
                onClick = remember(onClick, reminder) { ItemClick(onClick, reminder) }
              )
            }
          }
        )
        Unit
      }
      // Kinds 1 and up (a reminder's insert, a calibration event's range, the welcome video's
      // state, the sign-up's eligibility, a biometric result) wait in ReminderLambdaOtherJobs.
      else -> Unit
    }
  }
}
