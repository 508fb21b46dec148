/*
 * Builds the setup screen from a SetupViewModel: CalendarProvidersScreen gets the view model,
 * passes it the provider list and each connection result, and renders its uiState. Flags in that
 * state drive the side effects: the notification permission request, a trip to the app's
 * notification settings and back, the break screen, the provider bottom sheet and the toast.
 * SetupScreen puts the action button in the scaffold's bottom bar, and SetupBottomBar shows the
 * content for the current SetupState. Every user action goes back to the view model as a callback.
 */
package app.setup.ui

import androidx.compose.foundation.layout.fillMaxSize
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.extensions.orFalse
import app.navigation18.ActivityNavigationObserver
import app.onboarding.animation.SetupStateTransition
import app.onboarding.ui.CalendarProvidersBottomSheet
import app.onboarding.ui.LoadingIndicator
import app.onboarding.ui.orZero
import app.permissions.RequestPermissions
import app.platform.PlatformFlags
import app.ui.button.ActionButton
import app.ui.components4.LifecycleEventListener
import app.ui.components4.Toast
import app.ui.components4.ToastDataConfig
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import com.talratix.guarda.mind.setup.logic.domain.CalendarProviderConnectionResult
import t0.m0_2

@Composable
fun SetupScreen(
    modifier: Modifier = Modifier,
    state: SetupState,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Box(modifier = m0_2.e(modifier)) {
        // Both text resources must be set; if either is missing, no button is drawn at all.
        if (state.primaryButtonTextResId != null && state.secondaryButtonTextResId != null) {
            // The primary text is the button label and the secondary text its hint; a tap calls
            // onPrimaryClick and a long press calls onSecondaryClick.
            ActionButton(
                modifier = Modifier.padding(top = Dimens.buttonsTopPadding),
                buttonText = stringResource(state.primaryButtonTextResId.orZero()),
                hint = stringResource(state.secondaryButtonTextResId.orZero()),
                onButtonClick = onPrimaryClick,
                onLongClick = onSecondaryClick,
            )
        }
    }
}

@Composable
fun CalendarProvidersScreen(
    appNavigator: ActivityNavigationObserver,
    calendarProviders: List<CalendarProvider>,
    calendarProviderConnectionResult: CalendarProviderConnectionResult,
    viewModel: SetupViewModel = hiltViewModel<SetupViewModel>().also { setupViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model instance, so navigation observation starts once per view model
        // rather than on every recomposition.
        LaunchedEffect(setupViewModel) {
            setupViewModel.observeNavigation(lifecycleOwner, appNavigator)
        }
    },
) {
    val uiState = viewModel.uiState.value

    // Keyed on Unit, so it runs only on first composition; a later change to calendarProviders is
    // not passed on to the view model.
    LaunchedEffect(Unit) {
        viewModel.setCalendarProviders(calendarProviders)
    }
    // Runs again each time an unequal connection result arrives, passing it to the view model.
    LaunchedEffect(calendarProviderConnectionResult) {
        viewModel.onCalendarProviderConnectionResult(calendarProviderConnectionResult)
    }
    // The view model's onResume is called every time the lifecycle reaches resume, which includes
    // coming back from the settings screen.
    LifecycleEventListener(onResume = viewModel::onResume)

    // When this flag is false, the permission request and the settings launcher are left out
    // entirely.
    if (PlatformFlags.requiresNotificationPermission) {
        if (uiState.isToAskNotificationPermission) {
            // The three callbacks are, in order: granted, denied and permanently denied.
            RequestPermissions(
                listOf("android.permission.POST_NOTIFICATIONS"),
                { viewModel.onNotificationPermissionGranted() },
                { viewModel.onNotificationPermissionDenied() },
                { viewModel.onNotificationPermissionPermanentlyDenied() },
            )
        }
        val context = LocalContext.current
        val notificationSettingsLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored, so the view model is told of the return, with the
                // context, however the settings screen was closed.
                viewModel.onReturnFromNotificationSettings(context)
            }
        // Keyed on the flag, so settings open when it turns true; while it stays true the effect
        // does not run again, so it must go false before settings can open a second time.
        LaunchedEffect(uiState.isToOpenNotificationSettings) {
            if (uiState.isToOpenNotificationSettings) {
                notificationSettingsLauncher.launch(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName),
                )
            }
        }
    }

    // Back presses are consumed and ignored on this screen.
    BackHandler {}
    LoadingIndicator()
    // The bottom bar holds the action button, and the body gets the scaffold's padding so the step
    // content is not drawn under it.
    Scaffold(
        bottomBar = {
            SetupScreen(
                state = uiState.setupState,
                onPrimaryClick = viewModel::onPrimaryButtonClick,
                onSecondaryClick = viewModel::onSecondaryButtonClick,
            )
        },
        containerColor = LocalAppColors.current.background,
    ) { paddingValues ->
        SetupBottomBar(Modifier.padding(paddingValues), uiState.setupState)
    }
    // The break screen fades in and slides up from below, because its start offset equals its full
    // height; its exit uses the default animation.
    AnimatedVisibility(
        visible = uiState.isToShowBreakScreen,
        enter = fadeIn() + slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
    ) {
        BreakScreen(onDismiss = viewModel::hideBreakScreen)
    }
    ToastHost(
        uiState,
        viewModel::onProviderClick,
        viewModel::hideCalendarProvidersBottomSheet,
        viewModel::hideToast,
    )
}

@Composable
fun SetupBottomBar(modifier: Modifier, state: SetupState) {
    Box(
        modifier = modifier
            .then(Modifier.fillMaxSize())
            .padding(horizontal = Dimens.screenHorizontalPadding),
    ) {
        // The step content is built from the same state passed to the transition.
        SetupStateTransition(
            state,
            Modifier.fillMaxSize(),
            content = { SetupStepContent(state) },
        )
    }
}

@Composable
fun ToastHost(
    uiState: SetupUiState,
    onProviderClick: (String) -> Unit,
    onSheetDismiss: () -> Unit,
    onToastHide: () -> Unit,
) {
    val toastConfig: ToastDataConfig? = uiState.toastDataConfig
    CalendarProvidersBottomSheet(
        isVisible = uiState.isToShowCalendarProvidersBottomSheet,
        calendarProviders = uiState.calendarProviders,
        onProviderClick = onProviderClick,
        onDismiss = onSheetDismiss,
    )
    // The toast is drawn only when the config has a message, so a null config or a null message
    // shows nothing.
    val messageResId = toastConfig?.messageResId
    if (messageResId != null) {
        // Visibility and error flags that are missing become false through orFalse.
        Toast(
            m0_2.f(Modifier),
            ToastDataConfig(
                messageResId = messageResId,
                isVisible = toastConfig?.isVisible.orFalse(),
                isError = toastConfig?.isError.orFalse(),
            ),
            onHide = onToastHide,
        )
    }
}
