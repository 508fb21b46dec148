/*
 * Composables for a wearable device screen that shows connection status, a device card and option
 * lists, plus the sheets and modals around them. PairingContent reads one snapshot of the view
 * model's state, builds a Scaffold from a top bar and body content, and then composes the
 * location-permission flow, connection-error sheet, forget-device modal and factory-reset modal
 * from state flags and view-model callbacks. WearableSection turns a WearableConnectionState into
 * a status label and a WearableStatusInfo, so the icon, DeviceCard and DeviceOptions all render
 * from the same connection state. DeviceCard colours its text from the status info and chooses its
 * right-hand content from the connection state.
 */
package app.wearable.pairing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.status.WearableStatusInfo
import com.talratix.guarda.wearable.common.status.WearableStatusInfo.Companion.isConnected
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.modifier.clipToShape
import app.ui.text.formatLabel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import wearable.connection2.WearableConnectionState
import wearable.connection2.WearableStatusMapper
import styling.ShapedTextStyle
import app.wearable.forget.ForgetDeviceModal
import app.wearable.reset.FactoryResetModal
import app.bottomsheet.LocationPermissionFlow
import app.wearable.sheets.ConnectionErrorBottomSheet
import app.wearable.strings.LocalWearableStrings
import app.wearable.ui.DeviceStatusIcon

/**
 * Scrollable card holding the device options, followed by a bottom spacing.
 */
@Composable
fun PairingLayout(content: @Composable (() -> Unit)) {
    // The outer column only stacks the card and the trailing spacer, and its height wraps its
    // children.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here: the horizontal padding comes before the scroll and
        // background, so the inset stays outside the card and does not scroll. The shaped
        // background paints the card, and the clip that follows keeps the children inside the same
        // shape.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = Dimens.sizeTwo)
                    .verticalScroll(rememberScrollState())
                    .background(LocalAppColors.current.surface, LocalAppShapes.current.cardShape)
                    .clipToShape(LocalAppShapes.current.cardShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) { content() }
        // The spacer sits outside the scrolling card, so the bottom gap stays below the card
        // instead of scrolling with its content.
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
    }
}

@Composable
fun BatteryStatus(info: WearableStatusInfo) {
    // A connected device reporting zero battery renders nothing at all, not even the icon.
    if (info != WearableStatusInfo.CONNECTED_ZERO_BATTERY) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The battery icon appears only when the status info supplies a drawable; a null
            // resource leaves just the text.
            info.batteryImageRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                )
            }

            // The label is built by formatLabel from the level and a string resource. For example,
            // level 80 gives formatLabel("80", that string), and CONNECTED_BATTERY_ERROR
            // substitutes "--" for the number.
            Text(
                text =
                    formatLabel(
                        if (info == WearableStatusInfo.CONNECTED_BATTERY_ERROR) {
                            "--"
                        } else {
                            info.batteryLevel.toString()
                        },
                        stringResource(2131967320),
                    ),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.labelMedium,
            )
        }
    }
}

@Composable
fun ErrorBanner(message: String) {
    // The banner fades in whenever the message has a non-whitespace character, and fades out when
    // the message is empty or whitespace-only.
    AnimatedVisibility(
        visible = message.isNotBlank(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) { Text(text = message) }
    }
}

@Composable
fun DeviceCard(
    name: String,
    firmware: String,
    state: WearableConnectionState,
    info: WearableStatusInfo,
    onClick: () -> Unit,
) {
    // The first padding insets the card from the screen edges before clipping and background, and
    // the final padding spaces the contents inside the card.
    Row(
        modifier =
            Modifier
                .padding(horizontal = Dimens.sizeTwo)
                .clipToShape(LocalAppShapes.current.cardShape)
                .background(LocalAppColors.current.surface)
                .fillMaxWidth()
                .padding(Dimens.sizeTwo),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Connected uses its own colour; connecting and syncing share the pending one.
        val textColor =
            if (info == WearableStatusInfo.CONNECTING || info.isConnected() || info.isSyncing()) {
                // isConnected is checked again to split the shared branch. CONNECTING and syncing
                // states get the pending colour, while every status outside these three cases
                // falls through to the disconnected colour.
                if (info.isConnected()) {
                    LocalAppColors.current.connectedText
                } else {
                    LocalAppColors.current.pendingText
                }
            } else {
                LocalAppColors.current.disconnectedText
            }
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                style = LocalAppTypography.current.labelMedium,
                color = LocalAppColors.current.textPrimary,
            )
            // The second line shows whatever string the caller passes as firmware, and it is the
            // only text tinted by status. WearableSection passes the localized status label here.
            Text(
                text = firmware,
                style = LocalAppTypography.current.bodyMedium,
                color = textColor,
            )
        }

        // Connected shows the battery, Connecting shows a spinner, and any other state
        // leaves the right side empty.
        when (state) {
            is WearableConnectionState.Connected -> BatteryStatus(info)
            is WearableConnectionState.Connecting ->
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.progressSize),
                    color = LocalAppColors.current.progress,
                    strokeWidth = Dimens.progressStroke,
                    backgroundColor = Color.Transparent,
                    strokeCap = StrokeCap.Butt,
                )
            is WearableConnectionState.Disconnected -> {
                // The pair button appears only in a disconnected state that allows connecting. Its
                // click goes straight to the caller's onClick.
                if (state.allowsConnect) {
                    OutlinedTextButton(
                        enabled = true,
                        text = stringResource(LocalWearableStrings.current.pairHereButton),
                        textStyle =
                            ShapedTextStyle(
                                Dimens.buttonHeight,
                                LocalAppShapes.current.buttonShape,
                                LocalAppTypography.current.bodyMedium,
                            ),
                        onClick = onClick,
                    )
                }
            }
            else -> Unit
        }
    }
}

@Composable
fun WearableSection(
    paddingValues: PaddingValues,
    device: Device?,
    showSetup: Boolean,
    showDiscover: Boolean,
    connectedDevice: Device?,
    status: WearableConnectionState,
    errorMessage: String,
    isConnecting: Boolean,
    canConnect: Boolean,
    canFactoryReset: Boolean,
    onPairHere: () -> Unit,
    onConnect: () -> Unit,
    onDiscover: () -> Unit,
    onFactoryReset: () -> Unit,
    onHelp: () -> Unit,
) {
    // Only Connected and Connecting get their own label; every other state, including any not
    // listed here, shows the disconnected label.
    val statusLabel =
        when (status) {
            is WearableConnectionState.Connected -> LocalWearableStrings.current.connectedStatus
            is WearableConnectionState.Connecting -> LocalWearableStrings.current.connectingStatus
            else -> LocalWearableStrings.current.disconnectedStatus
        }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(bottom = Dimens.spacingBottom),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeTwo),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The status info is derived from the same status, so the card's colour and battery view
        // stay consistent with its right-hand content.
        val info: WearableStatusInfo = WearableStatusMapper.fromState(status)
        // The icon takes the device parameter, not connectedDevice, so it can describe a different
        // device than the name shown below.
        DeviceStatusIcon(
            device = device,
            modifier = null,
        )

        // A Fitbit OS device gets a fixed string resource as its name. Otherwise the connected
        // device's name is used, falling back to the default name. For example, a null
        // connectedDevice gives a null os, so the else branch runs, and its null name selects the
        // default.
        val deviceName =
            if (connectedDevice?.os == OS.FITBIT) {
                stringResource(2131964978)
            } else {
                val name = connectedDevice?.name
                val defaultName = stringResource(LocalWearableStrings.current.defaultDeviceName)
                if (name.isNullOrEmpty()) defaultName else name
            }
        // The arguments are positional: the status label fills DeviceCard's firmware slot and
        // onPairHere becomes the card's click handler.
        DeviceCard(
            deviceName,
            stringResource(statusLabel),
            status,
            info,
            onPairHere,
        )

        PairingLayout {
            // These arguments are positional as well, so their order has to match DeviceOptions's
            // parameter list exactly. Swapping the booleans here would not fail to compile.
            DeviceOptions(
                errorMessage,
                canConnect,
                isConnecting,
                status,
                canFactoryReset,
                showSetup,
                onDiscover,
                showDiscover,
                onConnect,
                onFactoryReset,
                onHelp,
            )
        }
    }
}

@Composable
fun PairingContent(viewModel: WearableInfoViewModel) {
    // The state is read once per composition, and the top bar, body and every sheet below all
    // render from this same snapshot.
    val state = viewModel.state.value
    val device = state.connectedDevice

    // The system back press is routed to the view model instead of leaving the screen directly.
    BackHandler(onBack = viewModel::onBack)

    // systemBarsPadding keeps the scaffold clear of the status and navigation bars. The scaffold's
    // own paddingValues are passed on so the body can avoid the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = { WearableInfoTopBar(viewModel, state) },
        backgroundColor = LocalAppColors.current.background,
    ) { paddingValues ->
        WearableInfoScreenContent(paddingValues, device, state, viewModel)
    }

    // Each flag of the permission flow is fed from a differently named state field, so changing
    // any one of them needs the mapping checked pair by pair. The grant, rationale and dismiss
    // outcomes each report back to their own view-model handler.
    LocationPermissionFlow(
        isScreenVisible = state.showBluetoothBottomSheet,
        showRationale = state.showLocationBottomSheet,
        showPermissionsDeniedContent = state.requestPermissions,
        allowLocationAccess = state.showRationaleBottomSheet,
        turOnLocationAction = viewModel::turnOnLocation,
        turnOnSecondaryButtonAction = viewModel::onCloseBottomSheet,
        turnOnDismissAction = viewModel::onCloseBottomSheet,
        onClosingRationalAction = viewModel::onCloseRationaleBottomSheet,
        onPermissionGranted = viewModel::onAllSet,
        onPermissionNotGranted = viewModel::onRationaleRequired,
        onPermissionDismissed = viewModel::onPermissionDismissed,
    )

    // Dismissing and closing the connection-error sheet both call the same view-model handler.
    ConnectionErrorBottomSheet(
        state.showConnectionErrorBottomSheet,
        onDismiss = viewModel::onCloseConnectionErrorBottomSheet,
        onClose = viewModel::onCloseConnectionErrorBottomSheet,
    )

    // The forget modal takes its state object from the view model and confirms through
    // onForgetDevice. Its third argument is passed as null.
    ForgetDeviceModal(viewModel.forgetDeviceModal, viewModel::onForgetDevice, null)

    // The factory-reset modal has separate confirm and dismiss handlers, both owned by the view
    // model.
    FactoryResetModal(
        viewModel.factoryResetModal,
        viewModel::onFactoryReset,
        viewModel::onDismissFactoryReset,
    )
}
