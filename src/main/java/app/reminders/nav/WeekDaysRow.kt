package app.reminders.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import com.talratix.guarda.domain.WeekDay

/**
 * The week's days by their initials, those with a session reminder filled. [daysMissingReminders]
 * (how many days the member's weekly target still lacks) leaves the row as it is.
 */
@Composable
fun showWeekDaysRow(daysWithReminders: List<WeekDay>, daysMissingReminders: Int) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        WeekDay.entries.forEach { day ->
            val hasReminder = day in daysWithReminders
            Box(
                modifier = Modifier
                    .size(Dimens.sizeThirtyTwo)
                    .background(if (hasReminder) LocalAppColors.current.primary else LocalAppColors.current.backgroundSecondary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(day.dayInitialResId),
                    color = if (hasReminder) LocalAppColors.current.background else LocalAppColors.current.primary
                )
            }
        }
    }
}
