/*
 * Builds the academy survey host screen, which reads one UI state snapshot from
 * AcademySurveyViewModel and routes it into the top bar, an error toast and an exit confirmation
 * sheet. AcademySurveyFirstPageScreen draws a full-size box padded for the navigation bar and the
 * keyboard. Inside it, SurveyContent wraps the survey nav host in AppScaffold, and the toast is
 * drawn on top. The exit sheet is composed after the box. The same remembered back lambda is
 * shared by the top bar arrow and the nav host, so both trigger the same back handling.
 */
package academy.survey.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.actions.FocusManagerAction
import bottomsheets.ConfirmationBottomSheet
import app.navigation18.ActivityNavigationObserver as Navigator
import app.question.ui.AcademySurveyViewModel
import scaffold.AppScaffold
import app.ui.elevation.rememberTopBarElevation
import app.compose.screen.ThemeLocals.LocalButtonTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import topbar.TopBarConfig
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig

@Composable
fun ExitBottomSheet(isVisible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The sheet's dismiss and cancel both call onConfirm, and its confirm calls onDismiss. At the
    // call site below, this means confirming runs onSkipExitBottomSheet, while dismissing or
    // cancelling runs onHideExitBottomSheet.
    val message = stringResource(2131953296)
    ConfirmationBottomSheet(
        isVisible = isVisible,
        title = message,
        onDismiss = onConfirm,
        onConfirm = onDismiss,
        onCancel = onConfirm,
    )
}

@Composable
fun AcademySurveyFirstPageScreen(navController: NavHostController, activity: Navigator, viewModel: AcademySurveyViewModel, onBackAction: () -> Unit) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val uiState = viewModel.state.value
    // Keyed on its three inputs, the same lambda instance survives recomposition and is rebuilt
    // only when one of them changes.
    val onBack: () -> Unit = remember(onBackAction, focusManager, viewModel) {
        SurveyBackAction(focusManager, viewModel, onBackAction, 0)
    }
    // Navigation bar insets and ime padding keep the survey and the toast above the system bar and
    // the on-screen keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundPrimary)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .imePadding()
    ) {
        val onClose: () -> Unit = remember(focusManager, viewModel) { FocusManagerAction(1, focusManager, viewModel) }
        // The top bar only gets a back arrow while isToShowBackArrow is true. The page content
        // comes from the survey nav host.
        SurveyContent(
            activity = activity,
            listState = listState,
            isVisible = uiState.isToShowBackArrow,
            onBackAction = onBack,
            onClose = onClose,
            content = { AcademySurveyNavHost(navController, viewModel, context, onBack) },
        )
        // Declared after SurveyContent in the same Box, so it draws over the content.
        // statusBarsPadding keeps it below the status bar.
        CustomToast(
            modifier = Modifier.statusBarsPadding(),
            config = ToastDataConfig(messageResId = 2131958848, isVisible = uiState.isToShowToast, isError = true),
            onDismiss = viewModel::onHideToast,
        )
    }
    // Visibility comes from the same state snapshot, so a state change that sets
    // isToShowExitBottomSheet is what opens the sheet.
    ExitBottomSheet(uiState.isToShowExitBottomSheet, viewModel::onSkipExitBottomSheet, viewModel::onHideExitBottomSheet)
}

@Composable
fun SurveyContent(
    modifier: Modifier = Modifier,
    activity: Navigator,
    listState: LazyListState,
    isVisible: Boolean,
    onBackAction: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    val title = stringResource(2131951757)
    // When isVisible is false, onNavigationClick is null, so the bar gets no navigation handler.
    // Elevation is derived from the scroll position of listState.
    val topBar = TopBarConfig(
        elevation = rememberTopBarElevation(listState),
        onNavigationClick = if (isVisible) onBackAction else null,
        title = title,
    )
    AppScaffold(topBarConfig = topBar, content = content)
}
