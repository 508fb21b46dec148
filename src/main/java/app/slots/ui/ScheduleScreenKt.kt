/*
 * Renders the reschedule-call screen from a view model's state. ScheduleContent reads that state,
 * routes system back to the caller and shows either a retry error view or CalendarContent, which
 * receives the state fields and view model callbacks. CalendarContent puts RescheduleCalendar
 * inside a single-item LazyColumn and shares a remembered boolean flag with it; raising the flag
 * scrolls the list back to the top. The last three composables are small styled text pieces: a
 * summary line, the title and a header box.
 */
package app.slots.ui

import com.talratix.guarda.R
import app.calendar.reschedule.RescheduleCallPageUi
import app.calendar.reschedule.RescheduleCalendar
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.Arrangement
import app.ui.dimens11.Dimens
import androidx.activity.compose.BackHandler
import app.ui.feedback.TextField
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.testTagged
import spacing.Spacing
import app.ui.text.AnimatedText
import app.booking.slot.AvailableSlot
import reschedule.call.RescheduleCallViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

@Composable
fun ScheduleContent(
    modifier: Modifier,
    viewModel: RescheduleCallViewModel,
    lazyListState: LazyListState,
    onBackButtonClick: () -> Unit
) {
    // The by delegate reads the state's value, so this composable recomposes whenever the view
    // model publishes a new state.
    val state by viewModel.state
    // Registered before the error branch, so back goes to onBackButtonClick in both the error view
    // and the calendar view.
    BackHandler(
        onBack = onBackButtonClick
    )
    // The error view needs both conditions. With isError=true and isLoading=true, for example
    // during a retry, the calendar is drawn with isLoading set instead.
    if (state.isError && !state.isLoading) {
        TextField(
            title = stringResource(R.string.generic_error_msg),
            subject = stringResource(R.string.generic_error_subtitle_msg),
            buttonText = stringResource(R.string.retry),
            onButtonClick = viewModel::retry
        )
        // Returning here means nothing from the calendar is composed while the error view shows.
        return
    }
    // screenHeight is the current configuration's height in dp, read again on each recomposition.
    CalendarContent(
        modifier = modifier,
        screenHeight = LocalConfiguration.current.screenHeightDp,
        lazyListState = lazyListState,
        isLoading = state.isLoading,
        keepPtIsChecked = state.keepPtIsChecked,
        isSubmitting = state.isSubmitting,
        pageUi = state.rescheduleCallPageUi,
        noSlotSelectedError = state.noSlotSelectedError,
        onSelectDay = viewModel::onSelectDay,
        onSlotSelected = viewModel::onSlotSelected,
        onConfirmClick = viewModel::onConfirmClick,
        onCancelClick = viewModel::onLeaveRescheduleCall,
        onCheckboxClick = viewModel::onCheckboxClick,
        updateCalendarHeaderText = viewModel::updateCalendarHeaderText
    )
}

@Composable
fun CalendarContent(
    modifier: Modifier,
    screenHeight: Int,
    lazyListState: LazyListState,
    isLoading: Boolean,
    keepPtIsChecked: Boolean,
    isSubmitting: Boolean,
    pageUi: RescheduleCallPageUi?,
    noSlotSelectedError: Boolean,
    onSelectDay: (String) -> Unit,
    onSlotSelected: (AvailableSlot) -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCheckboxClick: () -> Unit,
    updateCalendarHeaderText: (Pair<String, String>) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the flag across recompositions. The same MutableState object goes to
    // RescheduleCalendar, which can write to it.
    val sleePastStarts = remember { mutableStateOf(false) }

    // Scrolls the list whenever the flag is raised by the list content
    LaunchedEffect(sleePastStarts.value) {
        // The effect is keyed on the flag's value, so it restarts only when the value changes. A
        // flag left true does not scroll again until it is set false and then true.
        if (sleePastStarts.value) {
            // The scroll runs in the composition's scope, not the effect's. If the flag drops back
            // to false mid-animation and the effect restarts, the scroll is not cancelled. Item 0
            // is the list's only item.
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    LazyColumn(
        // The list's split-motion guard (disableSplitMotionEvents, app/pair/ModifierExtKt.kt) is not built.
        modifier = modifier
            .fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = Dimens.sizeSixteen,
            top = Spacing.top,
            end = Dimens.sizeSixteen,
            bottom = Dimens.sizeSixteen
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // The whole calendar is one item, so the LazyColumn only supplies scrolling and padding.
        item {
            RescheduleCalendar(
                screenHeight = screenHeight,
                pageUi = pageUi,
                isLoading = isLoading,
                keepPtIsChecked = keepPtIsChecked,
                isSubmitting = isSubmitting,
                noSlotSelectedError = noSlotSelectedError,
                onSelectDay = onSelectDay,
                onSlotSelected = onSlotSelected,
                onConfirmClick = onConfirmClick,
                onCancelClick = onCancelClick,
                onCheckboxClick = onCheckboxClick,
                updateCalendarHeaderText = updateCalendarHeaderText,
                sleepPastStarts = sleePastStarts
            )
        }
    }
}

@Composable
fun SummaryText() {
    // Text comes from a numeric resource id and uses the body-medium style in the primary text
    // colour.
    Text(
        text = stringResource(2131969615),
        style = LocalAppTypography.current.bodyMedium,
        color = LocalAppColors.current.textPrimary
    )
}

@Composable
fun TitleText() {
    Text(
        text = stringResource(R.string.rs_reschedule_title),
        modifier = Modifier.testTagged("title"),
        style = LocalHeadingTypography.current.bodyLarge,
        color = LocalAppColors.current.textPrimary
    )
}

@Composable
fun HeaderSection(titleKeepPt: String) {
    // Fills the width and draws the primary background clipped to the medium shape, with content
    // padding inside.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundPrimary, LocalAppShapes.current.medium)
            .padding(Dimens.contentPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Passes the onbNextTitle format resource and titleKeepPt to AnimatedText, using heading
        // style for the text and bold body style for the placeholder.
        AnimatedText(
            formatResId = R.string.onbNextTitle,
            textStyle = LocalHeadingTypography.current.bodyMedium,
            placeholderStyle = LocalAppTypography.current.bodyMedium,
            placeholderFontWeight = FontWeight.Bold,
            placeholderText = titleKeepPt
        )
    }
}
