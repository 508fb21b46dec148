/*
 * Lays out the notify-me screen as a full-size column below the action bar, with side padding and
 * a top spacer, then hands five fixed options to ReminderList in the order listed. Each option's
 * label is resolved from its own string resource.
 */
package app.reminders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pair.actionBarPadding
import app.ui.composables.ReminderList
import app.ui.dimens11.Dimens
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

object NotifyMeOptionsScreen {

    /** The notify-me options, [notifyMeOptionSelected] checked; a tapped one goes to [onNotifyMeOptionSelected]. */
    @Composable
    @JvmStatic
    fun show(
        onNotifyMeOptionSelected: (NotifyMeTimeOption) -> Unit,
        notifyMeOptionSelected: NotifyMeTimeOption,
    ) {
        // One value sets both the side padding and the spacer height, so changing it moves both.
        val spacing = Dimens.sizeSixteen
        Column(
            modifier = Modifier.actionBarPadding().then(Modifier.fillMaxSize()).padding(horizontal = spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(spacing))
            // The label lambda runs for each option and resolves option.optionRes with
            // stringResource.
            ReminderList(
                null,
                listOf(
                    NotifyMeTimeOption.SESSION_TIME,
                    NotifyMeTimeOption.TEN_MINUTES_BEFORE,
                    NotifyMeTimeOption.THIRTY_MINUTES_BEFORE,
                    NotifyMeTimeOption.ONE_HOUR_BEFORE,
                    NotifyMeTimeOption.EIGHT_HOURS_BEFORE,
                ),
                notifyMeOptionSelected,
                onNotifyMeOptionSelected,
            ) { option -> stringResource(option.optionRes) }
        }
    }
}
