/*
 * Builds the reschedule page top to bottom in a single column, returning early with a spinner
 * while data loads. The day chips come from the page's available dates sorted by key, and the slot
 * list comes from the selected day's entry. Taps are only reported through the callbacks, so a
 * selection or the header text appears once the caller puts it back into pageUi. The calendar
 * header's month and year are pushed up through updateCalendarHeaderText and come back as
 * pageUi.calendarHeaderText.
 */
package app.calendar.reschedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.AvailableSlot
import app.booking.ui.AvailableSlotCard
import app.compose.screen.ThemeLocals
import app.reschedule2.RescheduleStrings
import app.slots.ui.HeaderSection
import app.slots.ui.TitleText
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import dates.createDateCalendar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The reschedule page's calendar, written from its caller (CalendarContent): the current call, the
 * keep-my-therapist choice (where the call may change therapist), the free days and the selected
 * day's free slots, the picked slot, and confirm and cancel. Confirming with no slot picked raises
 * [sleepPastStarts], which scrolls the page back to its top, where the error shows.
 */
@Composable
fun RescheduleCalendar(
    screenHeight: Int,
    pageUi: RescheduleCallPageUi?,
    isLoading: Boolean,
    keepPtIsChecked: Boolean,
    isSubmitting: Boolean,
    noSlotSelectedError: Boolean,
    onSelectDay: (String) -> Unit,
    onSlotSelected: (AvailableSlot) -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCheckboxClick: () -> Unit,
    updateCalendarHeaderText: (Pair<String, String>) -> Unit,
    sleepPastStarts: MutableState<Boolean>,
) {
    // Theme colours and localised strings are read once here and used by every row below.
    val colors = ThemeLocals.colors.current
    val strings = RescheduleStrings.LocalRescheduleStrings.current
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)) {
        TitleText()
        // With either condition only the title and a spinner show. Returning from the Column
        // lambda keeps everything below uncomposed until pageUi is present and loading has ended.
        if (isLoading || pageUi == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            return@Column
        }
        // A missing current-call date gives the header an empty string.
        HeaderSection(pageUi.currentCallDate.orEmpty())
        // The checkbox's state comes from keepPtIsChecked. The new value from the checkbox is
        // ignored, and onCheckboxClick leaves the toggle to the caller.
        if (pageUi.showChangePT) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = keepPtIsChecked, onCheckedChange = { onCheckboxClick() })
                Text(text = stringResource(strings.titleKeepPt, pageUi.therapistName.orEmpty()), color = colors.textPrimary)
            }
        }
        // Shown while the caller holds the error flag, above the day chips.
        if (noSlotSelectedError) {
            Text(text = stringResource(R.string.rs_no_slot_selected), color = colors.error)
        }
        // A null scheduleInfo or date map gives no days. toSortedMap orders the chips by the
        // natural string order of their keys.
        val days = pageUi.scheduleInfo?.availableDates.orEmpty().toSortedMap()
        val selectedDay = pageUi.selectedDate
        // The header names the selected day's month and year.
        LaunchedEffect(selectedDay) {
            // The effect runs again only when the selected day changes. A null selection leaves
            // the previous header text unchanged.
            selectedDay?.let { day ->
                val calendar = createDateCalendar(day)
                // Sends a pair of the full month name in the device locale and the year as text.
                updateCalendarHeaderText(
                    SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time) to calendar.get(java.util.Calendar.YEAR).toString()
                )
            }
        }
        // The header text is hidden while it is empty, for example before any day has been
        // selected.
        if (pageUi.calendarHeaderText.isNotEmpty()) {
            Text(text = pageUi.calendarHeaderText, color = colors.textSecondary)
        }
        // The day chips scroll sideways, so any number of available days fits on one line.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        ) {
            // Map keys are unique, so at most one chip matches selectedDay and is highlighted.
            days.forEach { (key, date) ->
                val selected = key == selectedDay
                // Each chip shows the short weekday and the day of the month in the device locale,
                // parsed from its key.
                Text(
                    text = SimpleDateFormat("EEE d", Locale.getDefault()).format(createDateCalendar(key).time),
                    color = if (selected) colors.surface else colors.textPrimary,
                    modifier = Modifier
                        .background(if (selected) colors.primary else colors.cardBackground, ThemeLocals.shapes.current.medium)
                        .clickable { onSelectDay(key) }
                        .padding(Dimens.sizeSixteen),
                )
            }
        }
        // Slots come from the selected day's entry. No selection, or a selection missing from the
        // map, shows no slots.
        selectedDay?.let { days[it] }?.slots.orEmpty().forEach { slot ->
            val selected = slot == pageUi.selectedSlot
            // Highlighting relies on AvailableSlot equality with pageUi.selectedSlot; tapping only
            // reports the slot.
            Text(
                text = slot.displayTimeRange,
                color = if (selected) colors.surface else colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (selected) colors.primary else colors.cardBackground, ThemeLocals.shapes.current.medium)
                    .clickable { onSlotSelected(slot) }
                    .padding(Dimens.sizeSixteen),
            )
        }
        // The summary card appears only after a slot has been picked.
        pageUi.selectedSlot?.let { slot ->
            AvailableSlotCard(modifier = Modifier.fillMaxWidth(), slot = slot, icon = {}, label = R.string.rs_selected_slot)
        }
        // Disabled and showing progress while isSubmitting is set, so a submit in progress cannot
        // be confirmed again.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.rs_confirm),
            enabled = !isSubmitting,
            isLoading = isSubmitting,
            onClick = {
                if (pageUi.selectedSlot == null) {
                    // onConfirmClick still runs after the flag is raised, so the caller receives
                    // every confirm, with or without a slot.
                    sleepPastStarts.value = true
                }
                onConfirmClick()
            },
        )
        // Cancel does not depend on isSubmitting and stays clickable while a submit is in
        // progress.
        SecondaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.rs_cancel), onClick = onCancelClick)
    }
}
