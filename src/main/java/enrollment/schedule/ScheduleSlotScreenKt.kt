/*
 * Shows the schedule slot step of an enrollment flow and routes the user's choices back to view
 * models. ScheduleSlotScreen gets a ScheduleSlotViewModel, binds it to the EnrollmentViewModel and
 * reads its UI state. That state decides whether an activation error screen, the slot content or a
 * retry error screen is shown. The content is a LazyColumn filled by CalendarLazyColumnContent,
 * and every callback it gets leads back to the view model. Toggling a language builds a new
 * language list and hands it to the view model through slots, then updateSlots.
 */
package enrollment.schedule

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Alignment
import app.ui.components4.rememberStartArrangement
import app.booking.slot.AvailableSlot
import app.ui.error.ErrorScreen
import app.ui.dimens11.Dimens
import app.schedule2.ScheduleSlotLanguage
import app.enrollment5.EnrollmentViewModel
import kotlinx.coroutines.launch
import enrollment.step.EnrollmentEvent
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Renders a labeled toggle item for each schedule slot language.
 *
 * @param list The `ScheduleSlotLanguage` items to be displayed.
 * @param onSelect Invoked with the language whose toggle was clicked.
 */
@Composable
fun showSlotChips(list: List<ScheduleSlotLanguage>, onSelect: (ScheduleSlotLanguage) -> Unit) {
    // Draws one Row per language, in list order; an empty list draws nothing.
    list.forEach { language ->
        val isChecked = language.isChecked
        val amberColor = when (isChecked) {
            true -> LocalAppColors.current.chipContentColor
            false -> LocalAppColors.current.chipContentColor
        }

        // Create modifier for consistent spacing between toggle items
        val modifier = Modifier.padding(vertical = Dimens.sizeEight)

        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // The new checked value from Checkbox is ignored and the whole language is passed
            // back, so the caller decides the toggled state (ScheduleSlotScreen flips isChecked
            // itself).
            Checkbox(checked = isChecked, onCheckedChange = { onSelect(language) })
            Text(text = language.name, color = amberColor)
        }
    }
}

/**
 * If a caller passes its own viewModel, the default's also block never runs, so no binding,
 * navigation observing or step-change reporting happens for it.
 */
@Composable
fun ScheduleSlotScreen(
    modifier: Modifier,
    activity: ActivityNavigationObserver,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: ScheduleSlotViewModel = hiltViewModel<ScheduleSlotViewModel>().also { baseViewModel ->
        enrollmentViewModel.bindViewModel(baseViewModel)
        // Read here because a CompositionLocal can only be read during composition, not inside the
        // LaunchedEffect coroutine.
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model instance, so the navigation is observed once per instance and not
        // on every recomposition.
        LaunchedEffect(baseViewModel) {
            baseViewModel.observeNavigation(lifecycleOwner, activity)
        }
        // Tells the flow again whenever the compose route changes.
        LaunchedEffect(baseViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(baseViewModel)
        }
    }
) {
    val uiState = viewModel.state.value

    // Runs once per distinct route; a recomposition with the same route does not call
    // onScreenOpened again.
    LaunchedEffect(route) { viewModel.onScreenOpened(route) }

    // Keyed only on the flag, so a new activeToast while isToShowToast stays the same does not
    // repeat this call.
    LaunchedEffect(uiState.isToShowToast) {
        enrollmentViewModel.toShowToast(uiState.isToShowToast, uiState.activeToast)
    }
    LaunchedEffect(uiState.hasErrors) {
        // Elevation is turned on while there are no errors and off when hasErrors is true.
        enrollmentViewModel.updateElevation(!uiState.hasErrors)
    }

    BackHandler(onBack = onBackAction)
    // Both flags are compared explicitly with true and false, so nulls fall through: with
    // isEnrollmentActivationError and hasErrors both null, the last branch shows the retry error
    // screen.
    if (uiState.isEnrollmentActivationError == true) {
        val title = stringResource(2131969670)
        val message = stringResource(2131967033)
        val action = stringResource(2131953369)
        ErrorScreen(
            title = title,
            description = message,
            buttonText = action,
            onButtonClick = viewModel::onBackToHubButtonClick,
        )
    } else if (uiState.hasErrors == false) {
        ScheduleSlotScreenContent(
            modifier = modifier,
            state = uiState,
            pageIndex = 0,
            onKeepPtCheckBoxClick = viewModel::onKeepPtCheckboxClick,
            onSelectLanguage = { item ->
                val changed = item.copy(isChecked = !item.isChecked)
                val languages = viewModel.state.value.languages.map { if (it.key == item.key) changed else it }
                run {
                    // The map replaces every entry whose key matches. For example, [A unchecked, B
                    // checked] with A clicked becomes [A checked, B checked]. The list must be
                    // assigned before updateSlots is called, since slots is the only way the new
                    // list reaches the view model here.
                    viewModel.slots = languages
                    viewModel.updateSlots()
                }
            },
            onSelectDay = viewModel::onSelectDay,
            onSlotSelected = viewModel::onSlotSelected,
            onNextScreenClicked = viewModel::onNextScreenClick,
            updateCalendarHeaderText = viewModel::updateCalendarHeaderText
        )
    } else {
        // Retry branch: its button calls onErrorTryAgainButtonClick instead of returning to the
        // hub.
        val title = stringResource(2131958665)
        val message = stringResource(2131961387)
        val action = stringResource(2131958978)
        ErrorScreen(
            title = title,
            description = message,
            buttonText = action,
            onButtonClick = viewModel::onErrorTryAgainButtonClick,
        )
    }
}

/**
 * Draws the given state and only forwards callbacks; the only state it keeps itself is the list
 * scroll position and the scroll request flag.
 */
@Composable
fun ScheduleSlotScreenContent(
    modifier: Modifier,
    state: ScheduleSlotUiState,
    pageIndex: Int,
    onKeepPtCheckBoxClick: () -> Unit,
    onSelectLanguage: (ScheduleSlotLanguage) -> Unit,
    onSelectDay: (String) -> Unit,
    onSlotSelected: (AvailableSlot) -> Unit,
    onNextScreenClicked: () -> Unit,
    updateCalendarHeaderText: (Pair<*, *>) -> Unit
) {
    val listState = rememberLazyListState()
    // Passed down to CalendarLazyColumnContent; setting it to true triggers the scroll effect
    // below.
    val scrollPosition = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // When a scroll is requested, scroll the list to the item at index 3 and reset the request
    LaunchedEffect(scrollPosition.value) {
        if (scrollPosition.value) {
            // The scroll runs in the remembered scope, not the effect's own scope. Resetting the
            // flag restarts this effect, and that restart does not cancel the scroll.
            coroutineScope.launch {
                // Index 3 counts items in the order CalendarLazyColumnContent adds them to the
                // list.
                listState.animateScrollToItem(3)
            }
            scrollPosition.value = false
        }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.sizeSixteen),
        verticalArrangement = rememberStartArrangement()
    ) {
        // CalendarLazyColumnContent returns a function of the list scope; calling it with this
        // adds its items to this LazyColumn.
        CalendarLazyColumnContent(
            state = state,
            pageIndex = pageIndex,
            onKeepPtCheckBoxClick = onKeepPtCheckBoxClick,
            onSelectLanguage = onSelectLanguage,
            onSelectDay = onSelectDay,
            updateCalendarHeaderText = updateCalendarHeaderText,
            onSlotSelected = onSlotSelected,
            scrollPosition = scrollPosition,
            onNextScreenClicked = onNextScreenClicked
        )(this)
    }
}
