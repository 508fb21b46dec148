/*
 * Renders the setup flow from the view model's state. SetupScreen reads one SetupUiState snapshot.
 * From it, it shows either a full-screen end animation or a scaffold with a top bar, step body and
 * bottom buttons, and then composes the overlays. Every user action goes back to the view model,
 * through the action objects in this package or through view-model method references. The current
 * SetupState picks which timeline marker fires, which illustration and button texts appear, and
 * whether the RevenueCat paywall replaces the scrollable body. The calendar sheet, exit dialog and
 * toast depend only on fields of the UI state, so showing or hiding one means copying the state
 * with that field changed.
 */
package app.setup.ui2

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography
import com.talratix.guarda.R
import android.Manifest.permission.POST_NOTIFICATIONS
import androidx.annotation.RawRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.revenuecat.purchases.ui.revenuecatui.fonts.CustomFontProvider
import com.talratix.guarda.mind.setup.ui.SetupState
import app.ui.button.ActionButton
import app.ui.button.OutlinedTextButton
import app.ui.components4.CustomToast
import app.ui.lifecycle.LifecycleEffect
import app.ui.components4.ToastDataConfig
import androidx.compose.animation.Crossfade
import app.ui.components4.GradientBackground
import app.dialog.actionDialog
import app.typography.FontFamilies.bodyFontFamily
import app.ui.dimens11.Dimens
import android.os.Build
import app.ui.setup.CalendarProviderList
import app.ui.compose6.DrawRiveAnimation
import app.ui.support.SystemBarsEffect
import app.permissions2.RuntimePermissions

/**
 * Builds the whole screen from one read of the view model's state, and every callback below acts
 * on the view model rather than on local state.
 */
@Composable
fun SetupScreen(
    viewModel: SetupViewModel,
) {
    val uiState = viewModel.state.value

    LifecycleEffect(onResume = viewModel::onResume)

    val setupState = uiState.setupState
    // The prompt shows only while the flag is set, from Android 13 on. Granting
    // or dismissing it advances to the next step, but denying it exits setup.
    if (uiState.isToAskNotificationPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        RuntimePermissions(
            permissions = listOf(POST_NOTIFICATIONS),
            onPermissionGranted = { viewModel.navigateToNextState() },
            onPermissionNotGranted = { viewModel.exitSetup() },
            onPermissionDismissed = { viewModel.navigateToNextState() }
        )
    }

    GradientBackground(Modifier.fillMaxSize())

    // END_ANIMATION replaces the scaffold with the splash, which advances the flow when its
    // animation reports a state change. Every other step gets the top bar, step body and bottom
    // buttons.
    when (setupState) {
        SetupState.END_ANIMATION -> SplashAnimation(
            onAnimationFinished = viewModel::navigateToNextState,
        )

        else -> Scaffold(
            modifier = Modifier.fillMaxSize().imePadding(),
            topBar = {
                SetupTopBar(
                    state = setupState,
                    onClose = ContinueAction(viewModel)
                )
            },
            bottomBar = {
                StepButtons(
                    state = setupState,
                    showButtons = uiState.isToShowButtons,
                    onPrimaryClick = NotificationsAction(viewModel),
                    onSecondaryClick = SkipAction(viewModel)
                )
            },
            containerColor = LocalAppColors.current.background,
        ) { innerPadding ->
            SetupStepContent(
                modifier = Modifier.padding(innerPadding),
                state = setupState,
                onPrimary = StartAction(viewModel),
                onSuccess = DismissAction(viewModel),
                onFailure = ErrorAction(viewModel),
                onBack = ExitAction(viewModel)
            )
        }
    }

    // Composed after either branch, so the overlays are present on every step, the splash
    // included.
    SetupOverlays(
        uiState = uiState,
        onProviderClick = viewModel::onProviderClick,
        onHideCalendarProviders = viewModel::hideCalendarProvidersBottomSheet,
        onHideExit = viewModel::hideExitBottomSheet,
        onExit = viewModel::exitSetup,
        onHideToast = viewModel::hideToast
    )
}

/**
 * Plays the end-of-setup Rive file once, filling the screen. Every state change the animation
 * reports calls onAnimationFinished, which SetupScreen wires to navigateToNextState.
 */
@Composable
fun SplashAnimation(onAnimationFinished: () -> Unit) {
    SystemBarsEffect()
    Box(modifier = Modifier.fillMaxSize()) {
        DrawRiveAnimation(
            modifier = Modifier.fillMaxSize(),
            resId = R.raw.end_setup_animation,
            autoplay = true,
            fit = Fit.COVER,
            loop = Loop.ONESHOT,
            onStateChange = { onAnimationFinished() }
        )
    }
}

/**
 * Stacks an optional timeline strip above a crossfading body. Crossfade hands PaywallStep the step
 * it is fading to or from, so the outgoing step keeps its own illustration and paywall choice
 * while it fades.
 */
@Composable
fun SetupStepContent(
    modifier: Modifier = Modifier,
    state: SetupState,
    onPrimary: () -> Unit,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // A step with no timelineStateName shows no strip, so onPrimary has nothing to trigger it.
        state.timelineStateName?.let { stateName ->
            RiveAnimation(
                stateName = stateName,
                onClick = onPrimary
            )
        }

        Crossfade(targetState = state, modifier = Modifier.fillMaxSize()) { activeState: SetupState ->
            PaywallStep(
                modifier = Modifier,
                primaryButtonResId = activeState.primaryAnimationResId,
                state = activeState,
                onSuccess = onSuccess,
                onFailure = onFailure,
                onBack = onBack
            )
        }
    }
}

/**
 * Bottom bar with two kinds of button: a long-pressable action button for steps that define both
 * texts, and an outlined button for the completed step.
 */
@Composable
fun StepButtons(
    modifier: Modifier = Modifier,
    state: SetupState,
    showButtons: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // These two steps wrap their content. Every other step gets a box twice sizeSixtyFour tall,
    // which reserves the space even when no button is shown.
    val noPaddingState = listOf(SetupState.REVENUE_CAT, SetupState.ONBOARDING_COMPLETED)
    val isToShowPadding = !noPaddingState.contains(state)
    Box(modifier = if (isToShowPadding) modifier.height(Dimens.sizeSixtyFour * 2) else modifier) {
        // Needs both text ids. A step with a primary text but no secondary text gets no action
        // button here. The secondary text is shown as a hint, and its action runs on long press.
        if (showButtons && state.primaryButtonTextResId != null && state.secondaryButtonTextResId != null) {
            ActionButton(
                buttonText = stringResource(state.primaryButtonTextResId!!),
                hint = stringResource(state.secondaryButtonTextResId!!),
                onButtonClick = onPrimaryClick,
                onLongClick = onSecondaryClick
            )
        }

        // The completed step must define primaryButtonTextResId, or the !! throws. If it also has
        // a secondary text, both buttons are drawn in the same Box.
        if (showButtons && state == SetupState.ONBOARDING_COMPLETED) {
            OutlinedTextButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
                text = stringResource(id = state.primaryButtonTextResId!!),
                onClick = onPrimaryClick
            )
        }
    }
}

/**
 * Draws the three overlays from the UI state, and each hide callback lets the view model clear the
 * field behind it.
 */
@Composable
fun SetupOverlays(
    uiState: SetupUiState,
    onProviderClick: (String) -> Unit,
    onHideCalendarProviders: () -> Unit,
    onHideExit: () -> Unit,
    onExit: () -> Unit,
    onHideToast: () -> Unit
) {
    // Always composed. The expanded flag decides whether it is open, and a tap passes only the
    // item's provider string up.
    CalendarProviderList(
            expanded = uiState.isToShowCalendarProvidersBottomSheet,
            providers = uiState.calendarProviders,
            onProviderClick = { onProviderClick(it.provider) },
            onCloseAction = onHideCalendarProviders,
    )

    // Dismissing and the secondary button both only hide the dialog, and just the primary button
    // exits setup.
    if (uiState.isToShowExitBottomSheet) {
        actionDialog(
            dismissible = true,
            title = stringResource(R.string.log_out_cancel),
            titleStyle = LocalBoldTypography.current.titleMedium,
            description = stringResource(R.string.log_out_confirm),
            descriptionStyle = LocalRegularTypography.current.bodyMedium,
            onDismiss = onHideExit,
            onPrimaryButtonClick = onExit,
            onSecondaryButtonClick = onHideExit
        )
    }

    // Shown only when a config with a message id exists. The rebuilt config turns null flags into
    // false, so a null isVisible gives an invisible toast.
    uiState.toastDataConfig?.messageResId?.let { msgRes ->
        CustomToast(
            modifier = Modifier.statusBarsPadding(),
            config = ToastDataConfig(
                messageResId = msgRes,
                isVisible = uiState.toastDataConfig?.isVisible == true,
                isError = uiState.toastDataConfig?.isError == true
            ),
            onDismiss = onHideToast
        )
    }

}

/**
 * Centered secondary text, cut with an ellipsis after three lines.
 */
@Composable
fun SetupSubtitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalRegularTypography.current.bodyMedium,
    )
}

/**
 * Bold centered title, cut with an ellipsis after two lines.
 */
@Composable
fun SetupTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalBoldTypography.current.titleMedium,
    )
}

/**
 * Timeline strip at a 3.5 width-to-height ratio, so a 350-wide screen gets a 100-high strip. Once
 * the view is ready it fires stateName on the given state machine to mark the current step. Every
 * state change it reports then calls onClick.
 */
@Composable
fun RiveAnimation(
    modifier: Modifier = Modifier,
    stateMachine: String = "State Machine 1",
    stateName: String,
    onClick: () -> Unit
) {
    DrawRiveAnimation(
        modifier = modifier.fillMaxWidth().aspectRatio(3.5f),
        resId = R.raw.setup_timeline_animation,
        fit = Fit.FIT_WIDTH,
        onStateChange = { onClick() },
        onViewReady = { riveView -> riveView.fireState(stateMachine, stateName) }
    )
}

/**
 * Body of one step: an optional illustration at a 1.25 ratio (400 wide gives 320 high), plus the
 * RevenueCat paywall on REVENUE_CAT only.
 */
@Composable
fun PaywallStep(
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    @RawRes primaryButtonResId: Int?,
    state: SetupState,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    onBack: () -> Unit,
) {
    val widthModifier = modifier.fillMaxWidth()
    // The paywall is not placed inside a scroll container.
    Box(
        modifier = if (state != SetupState.REVENUE_CAT) widthModifier.verticalScroll(scrollState) else widthModifier,
        contentAlignment = Alignment.Center
    ) {

        // A null resource id leaves the step without an illustration.
        primaryButtonResId?.let { resId ->
            DrawRiveAnimation(
                modifier = Modifier.fillMaxWidth().aspectRatio(1.25f),
                resId = resId,
                fit = Fit.FIT_WIDTH
            )
        }

        if (state == SetupState.REVENUE_CAT)
            // The paywall's own close request runs onBack, which SetupScreen wires to ExitAction
            // and so to exitSetup.
            Paywall(
                PaywallOptions.Builder(dismissRequest = onBack)
                    .setFontProvider(
                        CustomFontProvider(bodyFontFamily)
                    )
                    .setListener(
                        object : PaywallListener {
                            // Every purchase error ends here, and SetupScreen passes ErrorAction,
                            // which shows the error toast.
                            override fun onPurchaseError(error: PurchasesError) {
                                onFailure()
                            }

                            override fun onPurchaseCompleted(
                                customerInfo: CustomerInfo,
                                storeTransaction: StoreTransaction
                            ) {
                                // A completed purchase runs onSuccess, which SetupScreen wires to
                                // DismissAction to advance the flow.
                                onSuccess()
                            }
                        }
                    )
                    .build()
            )
    }
}
