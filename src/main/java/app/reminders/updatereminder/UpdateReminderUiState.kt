/*
 * Holds the update-reminder screen's whole state as one immutable value that is replaced through
 * copy, starting in Loading with no reminder.
 */
package app.reminders.updatereminder

import androidx.annotation.StringRes
import com.talratix.guarda.R
import com.talratix.guarda.domain.WeekDay
import reminders2.Reminder
import uistate.UiState

/**
 * Bottom sheet actions default to no-op lambdas, so they can be invoked before real actions are
 * set.
 */
data class UpdateReminderUiState(
    val screen: ScreenState = ScreenState.Loading,
    val reminder: Reminder? = null,
    val numOfCommittedSessions: Int = 0,
    val daysWithSessionReminderSchedulers: List<WeekDay> = listOf(),
    val isAddToCalendar: Boolean = true,
    val isToShowPermissionsBottomSheet: Boolean = false,
    val isToShowToast: Boolean = false,
    val isErrorToast: Boolean = false,
    @StringRes val toastMessageRes: Int = R.string.updatereminder_view_success_message,
    val primaryBottomSheetAction: () -> Unit = {},
    val secondaryBottomSheetAction: () -> Unit = {},
) : UiState()
