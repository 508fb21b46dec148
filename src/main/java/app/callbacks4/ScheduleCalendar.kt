/*
 * Renders the pickup-scheduling calendar screen. CalendarRoute reads the view model's state and
 * shows either an error screen or CalendarContent, which lays out ScheduleCalendar and ActionBar
 * as two items of one lazy list. User choices flow back out through callbacks bound to view-model
 * methods. One-off view effects from the view model are collected and passed to the navigation
 * observer. While isLoading is true, the calendar is replaced by a skeleton and the buttons
 * shimmer.
 */
package app.callbacks4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.talratix.guarda.R
import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import calendar.calendarView
import calendar.availableSlotList
import dates.formatDefaultDate
import java.util.Date
import app.ui.dimens11.Dimens
import app.ui.error.ErrorScreen
import app.navigation18.ActivityNavigationObserver
import shimmer.SkeletonBox
import androidx.compose.ui.unit.dp
import shimmer.shimmer
import app.compose.screen.ThemeLocals.LocalRoundedCornerShapes

/**
 * Draws either the loading skeleton or the calendar, with the selected day's time slots beneath
 * it. When isLoading is false and scheduleInfo is null, the column stays empty.
 */
@Composable
fun ScheduleCalendar(
    scheduleInfo: ScheduleInfo?,
    todayDate: String,
    calendarHeaderText: String,
    selectedDate: String?,
    selectedSlot: AvailableSlot?,
    isLoading: Boolean,
    noTimeSelectionError: Boolean,
    onDateSelected: (String) -> Unit,
    onSlotSelected: (AvailableSlot) -> Unit,
    onHeaderUpdate: (Pair<String, String>) -> Unit,
) {
    Column {
        if (isLoading) {
            LoadingPlaceholder()
        } else {
            if (scheduleInfo != null) {
                calendarView(
                    scheduleInfo = scheduleInfo,
                    todayDate = todayDate,
                    calendarHeaderText = calendarHeaderText,
                    selectedDate = selectedDate,
                    onDaySelected = onDateSelected,
                    updateCalendarHeaderText = onHeaderUpdate,
                )

                Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))

                // The slot list appears only when a date is selected and
                // scheduleInfo.availableDates has that exact key with non-null slots. For example,
                // a selected key missing from the map leaves only the calendar and spacer.
                // noTimeSelectionError is forwarded as showError, pickupDateError is always null,
                // and onErrorShown does nothing.
                selectedDate?.let { date ->
                    scheduleInfo.availableDates[date]?.slots?.let { timeSlots ->
                        availableSlotList(
                            pickupDateError = null,
                            scheduleOption = selectedSlot,
                            timeSlots = timeSlots,
                            onScheduleSelected = onSlotSelected,
                            onErrorShown = {},
                            showError = noTimeSelectionError
                        )
                    }
                }
            }
        }
    }
}

/**
 * Entry composable wired to a Hilt-provided view model. The caller owns the modifier, the lazy
 * list state and the observer that carries out navigation.
 */
@Composable
internal fun CalendarRoute(
    modifier: Modifier,
    navigationObserver: ActivityNavigationObserver,
    lazyListState: LazyListState,
    calendarViewModel: SchedulePickupCalendarViewModel = hiltViewModel(),
) {
    val context = LocalLifecycleOwner.current
    // Keyed on the view model, so one collector is launched per view model instance.
    // repeatOnLifecycle collects only while the lifecycle is at least STARTED, cancelling on stop
    // and restarting on the next start, so effects are not forwarded while the screen is stopped.
    LaunchedEffect(calendarViewModel) {
        context.repeatOnLifecycle(Lifecycle.State.STARTED) {
            calendarViewModel.viewEffects.collect { effect -> navigationObserver.onViewEffect(effect) }
        }
    }
    val state = calendarViewModel.state.value
    // The error flag takes precedence over loading and content: when it is set, none of the
    // calendar is composed and the button calls onRetry.
    if (state.isError) {
        ErrorScreen(
            title = stringResource(R.string.pickup_calendar_error_title),
            description = stringResource(R.string.pickup_calendar_error_description),
            buttonText = stringResource(R.string.support),
            onButtonClick = calendarViewModel::onRetry,
        )
    } else {
        // If the view model has no todayDate yet, the current device time is formatted instead, so
        // CalendarContent always receives a date string.
        CalendarContent(
            modifier = modifier,
            lazyListState = lazyListState,
            todayDate = formatDefaultDate(state.todayDate ?: Date()),
            calendarHeaderText = state.calendarHeaderText,
            scheduleInfo = state.scheduleInfo,
            selectedDate = state.selectedDate,
            selectedSlot = state.selectedSlot,
            noTimeSelectionError = state.noTimeSelectionError,
            onDateSelected = calendarViewModel::onDateSelected,
            onSlotSelected = calendarViewModel::onSlotSelected,
            onNext = calendarViewModel::onNextClicked,
            onCancel = calendarViewModel::onCancelClicked,
            onHeaderUpdate = calendarViewModel::updateCalendarHeaderText,
            isLoading = state.isLoading,
        )
    }
}

/**
 * Skeleton shown in place of the calendar: a 24 dp header bar, then three 16 dp rows each preceded
 * by a spacer, and a small spacer at the bottom.
 */
@Composable
fun LoadingPlaceholder() {
    Column {
        // Header placeholder
        SkeletonBox(height = 24.dp)

        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))

        // Row placeholders
        repeat(3) {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            SkeletonBox(height = 16.dp)
        }

        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    }
}

@Composable
fun CalendarContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    calendarHeaderText: String,
    todayDate: String,
    scheduleInfo: ScheduleInfo?,
    selectedDate: String?,
    isLoading: Boolean,
    noTimeSelectionError: Boolean,
    selectedSlot: AvailableSlot?,
    onDateSelected: (String) -> Unit,
    onSlotSelected: (AvailableSlot) -> Unit,
    onNext: () -> Unit,
    onCancel: (String) -> Unit,
    onHeaderUpdate: (Pair<String, String>) -> Unit,
) {
    // Both items share one lazy column padded by Dimens.sizeSixteen on every side, so the calendar
    // and action bar scroll together through the caller's lazyListState.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeSixteen,
            end = Dimens.sizeSixteen,
            bottom = Dimens.sizeSixteen
        ),
    ) {
        item {
            ScheduleCalendar(
                scheduleInfo = scheduleInfo,
                todayDate = todayDate,
                calendarHeaderText = calendarHeaderText,
                selectedDate = selectedDate,
                selectedSlot = selectedSlot,
                isLoading = isLoading,
                noTimeSelectionError = noTimeSelectionError,
                onDateSelected = onDateSelected,
                onSlotSelected = onSlotSelected,
                onHeaderUpdate = onHeaderUpdate,
            )
        }
        // onCancel is called with an empty string here, and the empty string ActionBar passes to
        // onAction is dropped because onNext takes no argument.
        item {
            // isLoading becomes the shimmer flag, so the buttons are covered by placeholders while
            // the schedule loads. Back leaves the pickup and the confirm button goes on to the address.
            ActionBar(
                enabled = isLoading,
                onBack = { onCancel("") },
                onAction = { onNext() },
            )
        }
    }
}

/**
 * Two full-width buttons stacked with a spacer between them. The enabled flag is used only as the
 * visibility of each button's shimmer overlay.
 */
@Composable
fun ActionBar(
    enabled: Boolean,
    onBack: () -> Unit,
    onAction: (String) -> Unit,
) {
    Column {
        // The back button's shimmer uses the theme's radiusL corner shape, while the confirm
        // button's shimmer keeps the modifier's default shape.
        OutlinedTextButton(
            text = stringResource(R.string.back),
            onClick = onBack,
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(
                    visible = enabled,
                    shape = LocalRoundedCornerShapes.current.radiusL,
                ),
        )

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        textButton(
            text = stringResource(R.string.pickup_confirm_button),
            onClick = { onAction("") },
            modifier = Modifier
                .fillMaxWidth()
                .shimmer(visible = enabled),
        )
    }
}
