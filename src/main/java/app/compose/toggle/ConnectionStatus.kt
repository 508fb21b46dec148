/*
 * Renders the wearable connection status: a route composable gets the view model, wires up its
 * navigation events and a sync trigger, and passes the state on to section content. A content
 * composable turns a WearableConnectionState into either a pair button or a colored status line.
 * An icon composable draws a device image chosen from two flags, then overlays either a scanning
 * dot or a badge that spins while the phone is connected. statusLabel formats the battery
 * percentage for both the Connected and Syncing states.
 */
package app.compose.toggle

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.designsystem.dimens.AppDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.navigation.NavigationCommand
import app.ui.button.OutlinedTextButton
import app.ui.buttonstyle.ButtonStyle
import app.ui.components4.LaunchedAction
import app.ui.provider.SectionComposable
import app.ui.state2.Dimens
import app.ui.state2.LocalConnectionStatusSpecs
import app.ui.state2.MemberUnitPermissionsContent
import wearable.connection2.WearableConnectionState

/**
 * The pair button appears only for NotPair. Every other state renders one text line, and its
 * wording and its color are chosen separately below. isPairButtonLoading goes straight to the
 * button's isLoading flag, and onPairClick is the button's only action.
 */
@Composable
internal fun ConnectionStatusContent(
    wearableStatus: WearableConnectionState,
    onPairClick: () -> Unit,
    isPairButtonLoading: Boolean,
) {
    if (wearableStatus == WearableConnectionState.NotPair) {
        OutlinedTextButton(
            text = stringResource(LocalConnectionStatusSpecs.current.pairButtonLabel),
            enabled = true,
            style =
                ButtonStyle(
                    AppDimens.buttonPadding,
                    LocalAppShapes.current.small,
                    LocalAppTypography.current.bodySmall,
                ),
            onClick = onPairClick,
            isLoading = isPairButtonLoading,
            minHeight = AppDimens.buttonHeight,
        )
    } else {
        // Battery states reuse statusLabel, so a Connected or Syncing level of 0 or -1 gives empty
        // text. Any state not listed here, such as Error, also falls through to an empty string
        // instead of failing.
        val statusText =
            when (wearableStatus) {
                is WearableConnectionState.Connected -> statusLabel(wearableStatus.batteryLevel)
                is WearableConnectionState.Syncing -> statusLabel(wearableStatus.batteryLevel)
                is WearableConnectionState.Connecting ->
                    stringResource(LocalConnectionStatusSpecs.current.connectingLabel)
                is WearableConnectionState.Disconnected ->
                    stringResource(LocalConnectionStatusSpecs.current.disconnectedLabel)
                else -> ""
            }

        val textColor =
            when {
                // Only Connected switches to the warning color, and only below 20 percent.
                // Connected at 15 gives textWarning, Syncing at 15 stays textPrimary, and
                // Connected at 20 is already primary.
                wearableStatus is WearableConnectionState.Connected &&
                    wearableStatus.batteryLevel < 20 ->
                    LocalAppColors.current.textWarning
                // Connecting and Disconnected are muted with the secondary color. Everything else,
                // including the states that fall back to empty text, uses the primary color.
                wearableStatus is WearableConnectionState.Connecting ||
                    wearableStatus is WearableConnectionState.Disconnected ->
                    LocalAppColors.current.textSecondary
                else -> LocalAppColors.current.textPrimary
            }

        Text(
            text = statusText,
            style = LocalAppTypography.current.bodySmall,
            color = textColor,
        )
    }
}

@Composable
internal fun ConnectionStatusRoute(
    navigationObserver: Observer<NavigationCommand>,
    modifier: Modifier = Modifier,
) {
    // The assisted factory takes no arguments, so the creation callback only forwards to create().
    // Hilt scopes the resulting view model to the current ViewModelStoreOwner.
    val viewModel: ConnectionStatusViewModel =
        hiltViewModel(
            creationCallback =
                { factory: ConnectionStatusViewModel.Factory ->
                    factory.create()
                }
        )

    val state = viewModel.uiState.value

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the observer is registered once per view model instance rather
    // than on every recomposition. LiveData binds it to the lifecycle owner and removes it when
    // that owner is destroyed.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.observe(lifecycleOwner, navigationObserver)
    }

    // The sync call goes through LaunchedAction instead of the composable body, where it would run
    // again on every recomposition.
    LaunchedAction { viewModel.wearableSyncOrchestrator.sync() }

    // The member's unit type from the state goes to MemberUnitPermissionsContent. The section
    // content comes as its trailing lambda, carrying the modifier, the state and the view model.
    MemberUnitPermissionsContent(state.currentUnit) { SectionComposable(modifier, state, viewModel) }
}

/**
 * Draws the base device image plus at most one overlay in the top-end corner. A null
 * lowestBatteryLevel suppresses the badge, and ringColor fills only the scanning dot.
 */
@Composable
internal fun WearableStatusIcon(
    showPhoneWarning: Boolean,
    showDemoState: Boolean,
    isPhoneScanning: Boolean,
    isPhoneConnected: Boolean,
    lowestBatteryLevel: Int?,
    ringColor: Color,
) {
    // Each of the four combinations of showPhoneWarning and showDemoState maps to its own drawable
    // id. For example, warning on with demo off takes the first branch, and both flags off reach
    // the else branch.
    val iconRes =
        when {
            showPhoneWarning && !showDemoState -> 2131231594
            showPhoneWarning && showDemoState -> 2131231423
            !showPhoneWarning && showDemoState -> 2131231422
            else -> 2131231593
        }

    Box {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(Dimens.iconSize),
        )

        // The status dot takes precedence over the overlay icon
        when {
            // Draws a small filled circle. The border is drawn first, then inner padding of the
            // same width keeps the ringColor fill inside the border instead of painting under it.
            isPhoneScanning ->
                Box(
                    modifier =
                        Modifier.align(Alignment.TopEnd)
                            .padding(top = AppDimens.indicatorInset, end = AppDimens.indicatorInset)
                            .size(Dimens.statusDotSize)
                            .border(
                                AppDimens.indicatorBorder,
                                LocalAppColors.current.borderPrimary,
                                CircleShape,
                            )
                            .padding(AppDimens.indicatorBorder)
                            .background(ringColor, CircleShape)
                )
            // Reached only when not scanning. If lowestBatteryLevel is also null, no overlay is
            // drawn.
            lowestBatteryLevel != null -> {
                // The transition is remembered inside this branch. It exists only while the badge
                // is composed, and it starts over each time the branch is entered again.
                val infiniteTransition = rememberInfiniteTransition()
                // Runs from 360 down to 0 over 800 ms with linear easing and then restarts. That
                // gives one steady full turn every 800 ms, with no reversal.
                val angle =
                    infiniteTransition.animateFloat(
                        initialValue = 360f,
                        targetValue = 0f,
                        animationSpec =
                            infiniteRepeatable(
                                animation = tween(800, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart,
                            ),
                    )

                // The badge is offset from the top-end corner and rotates through graphicsLayer
                // only while the phone is connected; otherwise it stays still even though the
                // transition keeps running. Reading angle.value inside the graphicsLayer block
                // defers the read to the layer phase, so each animation frame does not recompose.
                Image(
                    painter = painterResource(id = lowestBatteryLevel),
                    contentDescription = "",
                    modifier =
                        Modifier.align(Alignment.TopEnd)
                            .offset(Dimens.badgeOffsetX, Dimens.badgeOffsetY)
                            .then(
                                if (isPhoneConnected) Modifier.graphicsLayer { rotationZ = angle.value }
                                else Modifier
                            ),
                )
            }
        }
    }
}

/**
 * Must be composable because stringResource needs a composition. Returns an empty string for -1
 * and 0. Any other value, negatives included, is printed followed by a suffix string resource, so
 * 85 becomes "85" plus that suffix.
 */
@Composable
internal fun statusLabel(percentage: Int): String =
    when (percentage) {
        -1 -> ""
        0 -> ""
        else -> "$percentage${stringResource(2131967320)}"
    }
