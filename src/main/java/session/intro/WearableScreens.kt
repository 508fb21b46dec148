/*
 * Jetpack Compose UI for a wearable intro flow that asks for microphone access and offers to
 * connect a wearable. Small building blocks (brand header, info row, permission card, step view,
 * device section) are composed by WearPermissionScreen, which gets a Hilt view model and starts
 * its navigation observer. The screen reads visibility flags for each bottom sheet from the view
 * model's uiState and routes every button back to a view model method. Two pieces of local state,
 * permissionRequested and showSettingsDialog, are shared with WearPermissionContent and the
 * permission effect. That effect reports a permission result only after permissionRequested is
 * set.
 */
package session.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import backhandler.ScreenBackHandler
import bottomsheet.AppBottomSheet
import brand.LocalBrandAssets
import app.compose.screen.ThemeLocals.LocalBrandColors
import cards.ExpandableCard
import device.WearableDevice
import dialogs.OpenSettingsDialog
import dimens.IntroDimens
import format.stepCountLabel
import illustrations.LocalIllustrations
import image.ImageStyle
import image.RemoteImage
import insets.sheetInsets
import modifier.clipToShape
import navigation.Navigator
import permissions.rememberAppPermissionState
import sheets.ConnectWearableBottomSheet
import sheets.ConnectionErrorBottomSheet
import sheets.PermissionBottomSheets
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Shows the brand logo followed by a string resource in the brand accent color. The span copies
 * the font size and weight of the body style, so the text matches body typography in a different
 * color.
 */
@Composable
fun Header() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(LocalBrandAssets.current.logo),
            contentDescription = "",
            modifier = Modifier.size(Spacing.iconSize),
        )
        Spacer(Modifier.width(Spacing.spaceS))
        Text(
            text =
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = LocalBrandColors.current.accent,
                            fontSize = LocalTypography.current.body.fontSize,
                            fontWeight = LocalTypography.current.body.fontWeight,
                        ),
                    ) {
                        append(stringResource(2131961445))
                    }
                },
        )
        Spacer(Modifier.height(Spacing.spaceM))
    }
}

/**
 * A rounded, tappable row with a remote icon and secondary-colored text. The whole row calls
 * onInfoAction when tapped.
 */
@Composable
fun InfoRow(
    text: String,
    icon: String,
    onInfoAction: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .clipToShape(LocalShapes.current.medium)
                .background(LocalColors.current.surfaceContainer, LocalShapes.current.medium)
                .clickable(onClick = onInfoAction)
                .padding(horizontal = Spacing.spaceM, vertical = IntroDimens.infoRowPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(
            modifier = Modifier.size(IntroDimens.infoIconSize),
            url = icon,
            style = ImageStyle.Icon,
        )
        Spacer(Modifier.width(Spacing.spaceS))
        Text(
            text = text,
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.body,
        )
    }
}

/**
 * Thin wrapper over AppBottomSheet that cannot be dragged and has no drag handle, so it closes
 * only through dismissBottomSheetAction or a button. The caller decides visibility through show.
 * RationaleSheetContent receives the two button actions in primary, secondary order.
 */
@Composable
fun RationaleBottomSheet(
    show: Boolean,
    primaryButtonAction: () -> Unit,
    secondaryButtonAction: () -> Unit,
    dismissBottomSheetAction: () -> Unit,
) {
    AppBottomSheet(
        show = show,
        skipPartiallyExpanded = false,
        isDraggable = false,
        showDragHandle = false,
        onDismiss = dismissBottomSheetAction,
    ) {
        RationaleSheetContent(primaryButtonAction, secondaryButtonAction)
    }
}

/**
 * Centered column with a circular, center-cropped remote image above secondary text.
 */
@Composable
fun PermissionCard(
    image: String,
    text: String,
    expanded: Boolean,
    infoText: String,
    infoIcon: String,
    onInfoAction: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            modifier = Modifier.size(Spacing.avatarSize),
            url = image,
            style = ImageStyle.Icon,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(Spacing.spaceL))
        Text(
            text = text,
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalSecondaryTypography.current.body,
        )
        Spacer(Modifier.height(Spacing.spaceXL))
        // The info row is composed only while expanded. When collapsed, only the preceding spacer
        // remains.
        if (expanded) InfoRow(infoText, infoIcon, onInfoAction)
    }
}

/**
 * One step of the wearable intro: an illustration, an optional brand header, a title and an
 * optional step counter.
 */
@Composable
fun WearableStep(
    expanded: Boolean,
    image: String,
    text: String,
    index: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            modifier = Modifier.size(IntroDimens.stepImageSize).clipToShape(LocalShapes.current.medium),
            url = image,
            style = ImageStyle.Illustration,
        )
        Spacer(Modifier.height(IntroDimens.stepImageSpacing))
        // The brand header sits between the image and the title only in the expanded layout.
        if (expanded) Header()
        Text(
            text = text,
            color = LocalColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.title,
        )
        Spacer(Modifier.height(Spacing.spaceS))
        // The counter appears only for a positive index. An index of 0 or below shows no label, so
        // the title is the last element.
        if (index > 0) {
            Text(
                text = stepCountLabel(index),
                color = LocalColors.current.textSecondary,
                style = LocalSecondaryTypography.current.body,
            )
        }
    }
}

@Composable
fun WearPermissionScreen(
    navigator: Navigator,
    viewModel: EvveVioViewModel =
        hiltViewModel<EvveVioViewModel>().also { vm ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model instance, so observeNavigation starts once per instance and
            // restarts only if a different instance is supplied. It receives the lifecycle owner
            // that was current when the default was evaluated.
            LaunchedEffect(vm) { vm.observeNavigation(lifecycleOwner, navigator) }
        },
) {
    val uiState = viewModel.uiState.value
    // Tracks the RECORD_AUDIO runtime permission, exposing isGranted, shouldShowRationale and
    // isPermanentlyDenied.
    val permissionState = rememberAppPermissionState("android.permission.RECORD_AUDIO")
    // Passed to WearPermissionContent. While it stays false, the effect below is not in
    // composition, so the permission state at screen entry is never reported to the view model.
    val permissionRequested = remember { mutableStateOf(false) }
    // Set by the permission effect and cleared when the settings dialog is dismissed.
    val showSettingsDialog = remember { mutableStateOf(false) }

    if (permissionRequested.value) {
        // Restarts whenever any of the three permission flags changes. If isPermanentlyDenied
        // becomes true, the settings dialog opens and the view model is not told. Otherwise the
        // view model receives the current isGranted value: true after a grant, false after a
        // denial that can still be asked again.
        LaunchedEffect(
            permissionState.isGranted,
            permissionState.shouldShowRationale,
            permissionState.isPermanentlyDenied,
        ) {
            if (permissionState.isPermanentlyDenied) {
                showSettingsDialog.value = true
            } else {
                viewModel.onAudioPermissionChanged(permissionState.isGranted)
            }
        }
    }

    // Back presses go to the view model, which decides where to navigate.
    ScreenBackHandler(onBack = { viewModel.onBack() })
    // Applying systemBarsPadding to the Scaffold keeps the content clear of the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = LocalColors.current.background,
    ) {
        WearPermissionContent(viewModel, uiState, permissionRequested, showSettingsDialog)
    }

    // Permission and location sheet visibility, location status and the rationale flag all come
    // from uiState. Every action is a direct reference to a view model method, so closing or
    // continuing changes the screen only through a new uiState.
    PermissionBottomSheets(
        showPermissionSheet = uiState.showPermissionSheet,
        showLocationSheet = uiState.showLocationSheet,
        isLocationOn = uiState.isLocationOn,
        showRationale = uiState.showRationale,
        onTurnOnLocation = viewModel::turnOnLocation,
        onContinueWithoutWearable = viewModel::onContinueWithoutWearable,
        illustration = LocalIllustrations.current.locationPermission,
        onClose = viewModel::onCloseBottomSheets,
        onAllSet = viewModel::onAllSet,
        onRationaleRequired = viewModel::onRationaleRequired,
        onPermissionDismissed = viewModel::onPermissionDismissed,
        onCloseRationale = viewModel::onCloseRationaleBottomSheet,
    )
    // Offered only while neither the permission nor the location sheet is showing.
    ConnectWearableBottomSheet(
        show = uiState.showConnectWearable && !uiState.showPermissionSheet && !uiState.showLocationSheet,
        onConnectWearable = viewModel::onConnectWearable,
        onContinueWithoutWearable = viewModel::onContinueWithoutWearable,
        onClose = viewModel::onCloseBottomSheets,
        wearable = uiState.wearableInfo,
    )
    // Arguments are positional: the primary button pairs the wearable, the secondary continues
    // without one, and dismissal closes the sheets.
    RationaleBottomSheet(
        uiState.showPairWearableSheet,
        viewModel::onPairWearable,
        viewModel::onContinueWithoutWearable,
        viewModel::onCloseBottomSheets,
    )
    // Retry reuses onConnectWearable, so a retry follows the same view model path as the first
    // connect attempt.
    ConnectionErrorBottomSheet(
        show = uiState.showConnectionErrorSheet,
        titleRes = 2131962413,
        messageRes = 2131962414,
        onRetry = viewModel::onConnectWearable,
        illustration = LocalIllustrations.current.connectionError,
        onClose = viewModel::onCloseBottomSheets,
        onContinueWithoutWearable = viewModel::onContinueWithoutWearable,
    )
    // Dismissing clears the local flag. The dialog opens again only when the permission effect
    // reruns and finds a permanent denial.
    OpenSettingsDialog(
        show = showSettingsDialog.value,
        onDismiss = { showSettingsDialog.value = false },
    )
}

/**
 * Draws nothing when device is null. Otherwise it shows an expandable card padded above the
 * navigation bar and the sheet insets, with a header tied to onInfoAction and content that
 * receives expanded and onClick.
 */
@Composable
fun DeviceSection(
    device: WearableDevice?,
    expanded: Boolean,
    onClick: () -> Unit,
    onInfoAction: () -> Unit,
) {
    if (device != null) {
        ExpandableCard(
            modifier = Modifier.navigationBarsPadding().sheetInsets().padding(horizontal = Spacing.spaceL),
            backgroundColor = LocalColors.current.surfaceContainer,
            header = { DeviceSectionHeader(onInfoAction) },
            content = { DeviceSectionContent(device, expanded, onClick) },
        )
    }
}
