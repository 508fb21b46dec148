/*
 * MyRemindersScreen reads the view model's state and flows, and shows a loading screen until
 * loading has ended and the reminders are non-null. After that, SessionRemindersContent lays out
 * the week-day row, the lazy reminder list and a new-reminder button kept at the bottom.
 * ReminderItems builds the list body as a kind-0 ReminderLambda.
 */
package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pair.actionBarPadding
import app.pair.testTagged
import HA.MyRemindersViewModel
import app.reminders.nav.showWeekDaysRow
import app.ui.button.ColoredIconTextButton
import app.ui.dimens11.Dimens
import app.content.LoadingScreen as showLoading
import com.talratix.guarda.domain.WeekDay
import reminders2.Reminder

@Composable
fun MyRemindersScreen(viewModel: MyRemindersViewModel, onItemReminderClick: (Reminder) -> Unit, onNewReminderButtonClick: () -> Unit) {
  val state = viewModel.state.value
  val reminders = viewModel.reminders.collectAsState()
  val selected = viewModel.daysWithSessionReminders.collectAsState()
  if (!state.isLoading && reminders.value != null) {
    // The cast is needed because State.value is read again here and is not smart-cast by the null
    // check above.
    SessionRemindersContent(reminders.value as List<Reminder>, selected.value as List<WeekDay>, state.missingDaysWithReminders, onItemReminderClick, onNewReminderButtonClick)
  } else {
    showLoading(modifier = Modifier.fillMaxSize())
  }
}

@Composable
fun SessionRemindersContent(reminders: List<Reminder>, daysWithReminders: List<WeekDay>, missingDaysWithReminders: Int, onItemReminderClick: (Reminder) -> Unit, onNewReminderButtonClick: () -> Unit) {
  Column(modifier = Modifier.actionBarPadding().fillMaxSize().padding(horizontal = Dimens.sizeSixteen), verticalArrangement = Arrangement.SpaceBetween) {
    // weight(1f) gives this column all the height left after the spacers and button, which keeps
    // the button at the bottom.
    Column(modifier = Modifier.weight(1f).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
      Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
      showWeekDaysRow(daysWithReminders = daysWithReminders, daysMissingReminders = missingDaysWithReminders)
      ReminderItems(reminders, onItemReminderClick)
    }
    Spacer(modifier = Modifier.height(Dimens.buttonVerticalPadding))
    // Tapping the button only calls onNewReminderButtonClick, and the test tag lets UI tests find
    // it.
    ColoredIconTextButton(modifier = Modifier.fillMaxWidth().testTagged(tag = "session_reminders_my_reminders_new_reminder_button"), icon = 2131231180, text = stringResource(2131969635), onClick = onNewReminderButtonClick)
    Spacer(modifier = Modifier.height(Dimens.buttonVerticalPadding))
  }
}

@Composable
fun ReminderItems(items: List<Reminder>, onItemReminderClick: (Reminder) -> Unit) {
  val contentPadding: PaddingValues = PaddingValues(vertical = Dimens.sizeSixteen)
  val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(Dimens.sizeSixteen)
  @Suppress("UNCHECKED_CAST")
  val content = remember(items, onItemReminderClick) { ReminderLambda(0, items, onItemReminderClick) } as LazyListScope.() -> Unit
  LazyColumn(contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = content)
}
