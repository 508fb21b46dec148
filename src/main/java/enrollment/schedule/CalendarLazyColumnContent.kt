/*
 * Fills a LazyListScope with the rows of the schedule-slot screen, using one ScheduleSlotUiState
 * and callbacks to the owner. It is a function value, so a LazyColumn content block can call it
 * with its scope. The title and the keep-professional checkbox come first. After them come either
 * loading placeholders, or language chips, the calendar with its slots and the next button. The
 * state is fixed at construction, so showing a new state needs a new instance.
 */
package enrollment.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import app.booking.slot.AvailableSlot
import app.callbacks4.LoadingPlaceholder
import app.callbacks4.ScheduleCalendar
import app.compose.screen.ThemeLocals
import app.pair.itemIfAny
import app.pair.itemSpacer
import app.schedule2.ScheduleSlotLanguage
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import app.compose.lambda.drawNextButton
class CalendarLazyColumnContent(
    private val state: ScheduleSlotUiState,
    private val pageIndex: Int,
    private val onKeepPtCheckBoxClick: () -> Unit,
    private val onSelectLanguage: (ScheduleSlotLanguage) -> Unit,
    private val onSelectDay: (String) -> Unit,
    private val updateCalendarHeaderText: (Pair<*, *>) -> Unit,
    private val onSlotSelected: (AvailableSlot) -> Unit,
    private val scrollPosition: MutableState<Boolean>,
    private val onNextScreenClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    private val uiState get() = state

    override fun invoke(lazyListScope: LazyListScope) {
        val languages = uiState.languages
        val shouldSkeletonBeVisible = state.isLoading
        val previousProfessional = state.previousProfessional
        // True only for a non-blank previous professional name; it gates the checkbox card and
        // picks the top gap of the loading placeholder.
        val isKeepPassword = !previousProfessional.isNullOrBlank()
        // The title shows once loading is done, and also while loading if a previous professional
        // exists; only loading with no such name hides it.
        lazyListScope.itemIfAny(state = !shouldSkeletonBeVisible || isKeepPassword) {
            Text(
                text = stringResource(R.string.page_title_schedule_call),
                style = ThemeLocals.typography.current.bodyMedium,
                color = ThemeLocals.colors.current.textPrimary
            )
        }
        // A blank or null name hides the card.
        lazyListScope.itemIfAny(state = isKeepPassword) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checked value is ignored and only the callback runs; the box shows
                // keepPtIsChecked, so the owner must flip that flag for it to change.
                Checkbox(checked = state.keepPtIsChecked, onCheckedChange = { onKeepPtCheckBoxClick() })
                Text(
                    text = stringResource(R.string.keep_appointment_regular_rr_title_pt, previousProfessional.orEmpty()),
                    color = ThemeLocals.colors.current.textPrimary
                )
            }
        }
        if (shouldSkeletonBeVisible) {
            // Placeholder items shown while the slots are loading
            lazyListScope.itemSpacer(if (isKeepPassword) Dimens.spacingNone else Dimens.sizeThirtyTwo)
            lazyListScope.item { LoadingPlaceholder() }
            lazyListScope.itemSpacer(Dimens.spacingTinyAlias)
        } else {
            // Chips need at least two languages and an unchecked keep box; one language, or two
            // with the box checked, shows none.
            val shouldShowSlotSelection = languages.size > 1 && !state.keepPtIsChecked
            // This item is added even when no chips show, so the number of list items does not
            // depend on the chip condition.
            lazyListScope.item {
                if (shouldShowSlotSelection) {
                    Spacer(modifier = Modifier.height(Dimens.sizeEight))
                    showSlotChips(languages, onSelectLanguage)
                    Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
                }
            }
            // isLoading is passed as false because this branch runs only after loading has ended.
            lazyListScope.item {
                // The calendar and the picked day's slots; left out until a schedule is present.
                ScheduleCalendar(
                    scheduleInfo = uiState.scheduleInfo,
                    todayDate = uiState.todayDate,
                    calendarHeaderText = uiState.calendarHeaderText.orEmpty(),
                    selectedDate = uiState.selectedDate,
                    selectedSlot = uiState.selectedSlot,
                    isLoading = false,
                    noTimeSelectionError = uiState.noSlotSelectedError,
                    onDateSelected = onSelectDay,
                    onSlotSelected = onSlotSelected,
                    onHeaderUpdate = updateCalendarHeaderText,
                )
            }
            lazyListScope.item {
                Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
                // Clicking the next button books the picked slot.
                drawNextButton(enabled = !uiState.isSubmitting, onButtonClick = onNextScreenClicked)
                Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            }
        }
    }
}
