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
import app.compose.screen.ThemeLocals
import app.pair.itemIfAny
import app.pair.itemSpacer
import app.pin.compose.showKeepPtCardCheckbox
import app.schedule2.ScheduleSlotLanguage
import app.ui.calendar.AvailableSlotList
import app.ui.calendar.DefaultAlarmDays
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.common.utils.date.TimeOfDay
import app.compose.lambda.OnboardingNextButton
import enrollment.components.SkeletonComposables
import enrollment.slot.SelectedSlotInfo

/**
 * state and uiState share a type. Loading and keep-professional fields are read from state, while
 * languages, schedule and slot data come from uiState.
 */
class CalendarLazyColumnContent(
    private val state: ScheduleSlotUiState,
    private val pageIndex: Int,
    private val onBack: () -> Unit,
    private val uiState: ScheduleSlotUiState,
    private val onPrevious: (ScheduleSlotLanguage) -> Unit,
    private val onNext: (String) -> Unit,
    private val onDayClick: (String) -> Unit,
    private val onEventClick: (Any) -> Unit,
    private val lazyListState: MutableState<Boolean>,
    private val onRefresh: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val languages = uiState.languages
        val shouldSkeletonBeVisible = state.isLoading
        val previousProfessional = state.previousProfessional
        val isKeepPassword = !previousProfessional.isNullOrBlank()
        // The header is shown when not loading. While loading, it is shown only if a previous
        // professional exists.
        lazyListScope.itemIfAny(
            state = !shouldSkeletonBeVisible || isKeepPassword,
            content = CalendarComposables.dayLabelLambda
        )
        // A blank or null name hides the card. A null name is passed on as an empty string.
        lazyListScope.showKeepPtCardCheckbox(
            pageIndex = pageIndex,
            keepPtName = previousProfessional ?: (""),
            visible = !previousProfessional.isNullOrBlank(),
            keepPtIsChecked = state.keepPtIsChecked,
            onBack = onBack
        )
        if (shouldSkeletonBeVisible) {
            // Placeholder items shown while the slots are loading
            lazyListScope.itemSpacer(height = if (isKeepPassword) Dimens.spacingNone else Dimens.sizeThirtyTwo)
            lazyListScope.item(content = SkeletonComposables.headerSkeleton)
            lazyListScope.itemSpacer(Dimens.sizeSixteen)
            lazyListScope.item(content = SkeletonComposables.calendarSkeleton)
            lazyListScope.itemSpacer(Dimens.sizeEight)
            lazyListScope.itemSpacer(Dimens.sizeSixteen)
            // Five fixed slot placeholders. A null key makes Compose key them by position.
            lazyListScope.items(
                count = 5,
                key = null,
                itemContent = SkeletonComposables.slotSkeleton
            )
            lazyListScope.itemSpacer(Dimens.spacingTinyAlias)
        } else {
            // Chips show only when there is more than one language and keeping the previous
            // professional is unchecked.
            val shouldShowSlotSelection = languages.size > 1 && !state.keepPtIsChecked
            // This item is emitted even when the flag is false, so the item count does not depend
            // on it.
            lazyListScope.item {
                if (shouldShowSlotSelection) {
                    Text(
                        text = stringResource(R.string.textHeadingTitle),
                        style = ThemeLocals.typography.current.bodyMedium,
                        color = ThemeLocals.colors.current.textPrimary
                    )
                    Spacer(modifier = Modifier.height(Dimens.sizeEight))
                    languages.showSlotChips(
                        selectedSlotLabelResId = onPrevious
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
                }
            }
            lazyListScope.item {
                val schedule = uiState.schedule
                // The calendar is left out until a schedule is present.
                if (schedule != null) {
                    DefaultAlarmDays(
                        modifier = Modifier.padding(bottom = Dimens.spacingTinyAlias),
                        schedule = schedule,
                        selectedDate = uiState.selectedDate,
                        viewType = uiState.viewType,
                        dateText = uiState.title ?: "",
                        subTitle = uiState.subtitle,
                        onDayClick = onDayClick,
                        onDataChange = onNext
                    )
                }
            }
            lazyListScope.item {
                val schedule = uiState.schedule
                val selectedDate = uiState.selectedDate
                // Slots need both a schedule and a selected date. A time of day with no slot list
                // becomes an empty list.
                if (schedule != null && selectedDate != null) {
                    val morningSlots = schedule.getSlots(selectedDate, TimeOfDay.MORNING) ?: emptyList()
                    val afternoonSlots = schedule.getSlots(selectedDate, TimeOfDay.AFTERNOON) ?: emptyList()
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Dimens.sizeFour),
                        horizontalAlignment = Alignment.Start
                    ) {
                        AvailableSlotList(
                            selectedResId = null,
                            selectedItem = uiState.selectedSlot,
                            slotList = morningSlots,
                            fullList = afternoonSlots,
                            onItemClick = onEventClick,
                            activeLoggingId = null,
                            showNoSlotError = uiState.noSlotSelectedError
                        )
                    }
                }
            }
            // Always emitted, with or without a selected slot.
            lazyListScope.item {
                SelectedSlotInfo(uiState.selectedSlot, uiState.selectedSlotText)
            }
            lazyListScope.item {
                Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
                // Clicking the next button calls onRefresh.
                OnboardingNextButton.drawNextButton(
                    isEnabled = null,
                    onGetText = null,
                    onClick = onRefresh,
                    hasErrors = uiState.hasErrors
                )
                Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            }
        }
    }
}
