/*
 * Renders the wearable search step of enrollment. WearableSearchScreen builds or receives a
 * WearableSetupViewModel and ties it to the shared EnrollmentViewModel. It then shows a loader, an
 * error view with retry, or the instructions, depending on the view model's state.
 * WearableInstructions puts a scrolling image and two texts above WearableConnectContent, which
 * holds the connect button and a tappable text row. User actions go back to the view model only
 * through method references, and the screen keeps no state of its own.
 */
package enrollment.wearable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.button.OutlinedTextButton as TextButton
import app.ui.error.ErrorScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import loading.FullScreenLoading as LoadingScreen
import app.ui.modifier.actionBarPadding
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTitleTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import enrollment.step.EnrollmentEvent

/**
 * The ColumnScope receiver lets the button call align inside the caller's Column. The closing
 * spacer leaves Dimens.bottomSpacing below the tappable row.
 */
@Composable
fun ColumnScope.WearableConnectContent(
    enabled: Boolean,
    onConnectClick: () -> Unit,
    onClickHereClick: () -> Unit,
) {
    // The button stays visible while disabled, and enabled mirrors the caller's flag, so taps do
    // nothing when it is false.
    TextButton(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = Dimens.verticalSpacing)
            .fillMaxWidth(),
        text = stringResource(2131964686),
        enabled = enabled,
        onClick = onConnectClick,
    )
    Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
    // The full-width Box is the click target, so a tap anywhere on the row, not only on the text,
    // calls onClickHereClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickHereClick),
    ) {
        Text(
            text = stringResource(2131964693),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = Dimens.verticalSpacing),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
    Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
}

/**
 * The caller's modifier comes first in the chain, and fillMaxSize and padding are added after it.
 */
@Composable
fun WearableInstructions(
    modifier: Modifier,
    searchingDevice: Boolean,
    onConnectClick: () -> Unit,
    onClickHereClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalSpacing),
    ) {
        Spacer(modifier = Modifier.height(Dimens.topSpacing))
        // Scrollable instructions take the remaining height above the buttons
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            // A null contentDescription marks the image as decorative to accessibility services.
            Image(
                painter = painterResource(2131231865),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Text(
                text = stringResource(2131964695),
                modifier = Modifier.padding(top = Dimens.verticalSpacing),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTitleTypography.current.title,
            )
            Text(
                text = stringResource(2131964679),
                modifier = Modifier.padding(top = Dimens.verticalSpacing),
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
        // This follows the weighted column, so the buttons stay pinned below the scroll area
        // whatever its scroll position.
        WearableConnectContent(
            enabled = searchingDevice,
            onConnectClick = onConnectClick,
            onClickHereClick = onClickHereClick,
        )
    }
}

@Composable
fun WearableSearchScreen(
    navigationObserver: ActivityNavigationObserver?,
    enrollmentViewModel: EnrollmentViewModel,
    route: EnrollmentEvent,
    onBackAction: () -> Unit,
    // The step view model is bound to the enrollment flow when it is created here
    viewModel: WearableSetupViewModel = run {
        val stepViewModel = hiltViewModel<WearableSetupViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // A default argument is evaluated on every call, so each recomposition calls bindViewModel
        // again with the same instance that hiltViewModel returns for this owner.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the instance, so observation starts once per view model. It is skipped when
        // navigationObserver is null.
        LaunchedEffect(stepViewModel) {
            navigationObserver?.let { stepViewModel.observeNavigation(lifecycleOwner, it) }
        }
        // Re-runs whenever the composeRoute value changes and reports the step to the enrollment
        // view model each time.
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    // This value is read once per composition, and every branch below uses this snapshot.
    val uiState = viewModel.state.value
    // Fires on each ON_START, so returning from the background calls onScreenStarted again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.onScreenStarted(route) }
    // Elevation is off while the error screen shows and on otherwise. The effect runs only when
    // hasError changes.
    LaunchedEffect(uiState.hasError) {
        enrollmentViewModel.updateElevation(!uiState.hasError)
    }
    // Back presses go to onBackAction instead of the default handling while this screen is
    // composed.
    BackHandler(onBack = onBackAction)
    Box(modifier = Modifier.actionBarPadding()) {
        // Loading takes precedence: when isLoading and hasError are both true, only the loader
        // shows.
        if (uiState.isLoading) {
            LoadingScreen()
        } else if (uiState.hasError) {
            ErrorScreen(
                title = stringResource(2131958665),
                description = stringResource(2131958848),
                buttonText = stringResource(2131958978),
                onButtonClick = viewModel::onRetry,
            )
        } else {
            // An empty Modifier is passed, so the layout comes only from WearableInstructions' own
            // fill and padding.
            WearableInstructions(
                modifier = Modifier,
                searchingDevice = uiState.searchingDevice,
                onConnectClick = viewModel::onConnectButtonClick,
                onClickHereClick = viewModel::onClickHereClick,
            )
        }
    }
}
