/*
 * Lays out one enrollment screen in a full-size Box. An inner Box routes nested scrolling into an
 * elevation scroll state, and inside it a ScreenScaffold holds the top bar, the bottom bar and the
 * enrollment nav graph. The title and back-button visibility are read from MutableStates that
 * EnrollmentNavHostEffect writes, so the top bar recomposes when the event changes. The scroll
 * state feeds both the top-bar elevation and the help action. A toast is composed after the Box,
 * and its color depends on whether the active toast is an error.
 */
package app.navigation.destinations

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.enrollment5.EnrollmentUiState
import app.enrollment5.EnrollmentViewModel
import app.enrollment.ui.EnrollmentDimens
import app.support.openOnlineSupport
import app.topnav.topBar
import app.ui.components4.CustomToast as Toast
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import app.ui.scaffold.ScreenScaffold
import app.ui.scroll.rememberElevationScrollState
import app.compose.screen.ThemeLocals
import enrollment.step.EnrollmentEvent

@Composable
fun EnrollmentScreenContent(
    uiState: EnrollmentUiState,
    viewModel: EnrollmentViewModel,
    event: EnrollmentEvent?,
    titleRes: MutableState<Int?>,
    enabled: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    navController: NavHostController,
    pendingEvent: EnrollmentEvent?,
    session: ActivityNavigationObserver,
    unitType: String,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // When event is null, the key passed here is null.
        val scrollState = rememberElevationScrollState(event?.scrollKey)
        // Elevation follows scrolling only while isToShowElevation is set. Otherwise the bar stays
        // flat at Dimens.spacingNone.
        val elevation = if (uiState.isToShowElevation) {
            scrollState.elevation.value
        } else {
            Dimens.spacingNone
        }
        // The activity is read here because a composition local can only be read during
        // composition, not inside the click lambda.
        val activity = LocalActivity.current
        // Only recreated when the scroll state changes
        val onHelpButtonClick: () -> Unit = remember(scrollState) {
            { openOnlineSupport(activity, scrollState) }
        }
        // nestedScroll lets scrolling inside the nav graph content reach scrollState, which
        // supplies the elevation above.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollState.nestedScrollConnection)
        ) {
            // The scaffold insets are applied first. On large screens a fixed width is chained
            // after them, so the content inside the padding gets that width.
            var contentModifier = Modifier.padding(paddingValues)
            // isLargeScreen is read from the view model's live state, not from the uiState
            // parameter.
            if (viewModel.state.value.isLargeScreen) {
                contentModifier = contentModifier.width(EnrollmentDimens.largeScreenContentWidth)
            }
            // A null title resource becomes an empty title, for example after the effect copies a
            // null titleRes from an event.
            val title = titleRes.value?.let { stringResource(it) } ?: ""
            // The back button is hidden whenever the current event's enabled flag is false.
            val showBackButton = enabled.value
            ScreenScaffold(
                modifier = contentModifier,
                topBar = topBar(
                    false,
                    Color.Transparent,
                    null,
                    showBackButton = showBackButton,
                    elevation = elevation,
                    title = title,
                    onBackClick = onBackPressed,
                    actions = { EnrollmentTopBarActions(viewModel) }
                ),
                bottomBar = { EnrollmentBottomBar(viewModel) },
                content = {
                    EnrollmentNavGraph(
                        navController = navController,
                        startDestination = pendingEvent,
                        session = session,
                        viewModel = viewModel,
                        onBack = onBackPressed,
                        onHelpButtonClick = onHelpButtonClick,
                        uiState = uiState,
                        unitType = unitType
                    )
                }
            )
        }
    }
    // Error toasts use the theme's error color, and all other toasts use the toast background.
    val toastColor = if (uiState.activeToast.isError) {
        ThemeLocals.colors.current.error
    } else {
        ThemeLocals.colors.current.toastBackground
    }
    // The toast shows while isToShowToast is true, and dismissing it calls hideToast on the view
    // model.
    Toast(
        config = ToastDataConfig(
            messageResId = uiState.activeToast.textRes,
            isVisible = uiState.isToShowToast
        ),
        backgroundColor = toastColor,
        onDismiss = viewModel::hideToast
    )
}
