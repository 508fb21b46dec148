/*
 * Composes a nearby-device access flow from four parts: two option sheets, a runtime permission
 * request and a rationale sheet. Each part is driven by its own caller flag. The first option
 * sheet launches the system Bluetooth enable request. The second passes an IntentSender launcher
 * to turOnLocationAction. Both secondary buttons call turnOnSecondaryButtonAction, and dismissing
 * either sheet calls turnOnDismissAction. A successful launcher result and a granted runtime
 * request both end in onPermissionGranted. OptionCard and RationaleSheet only place
 * PermissionContent or PermissionRationaleContent inside a BottomSheet.
 */
package app.bottomsheet

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import app.dialog.BottomSheet
import app.permissions2.RuntimePermissions
import app.permissions2.LocalPermissionStrings
import app.permissions2.PermissionInformation
import app.rationale.PermissionRationaleContent
import strings.StringResWithOptionalArguments

/**
 * Four booleans select the visible content. stringResId defaults to
 * LocalPermissionStrings.current.secondaryButton and labels the secondary button on both option
 * cards.
 */
@Composable
fun LocationPermissionFlow(
    isScreenVisible: Boolean,
    showRationale: Boolean,
    showPermissionsDeniedContent: Boolean,
    allowLocationAccess: Boolean,
    turOnLocationAction: (ActivityResultLauncher<IntentSenderRequest>) -> Unit,
    stringResId: Int = LocalPermissionStrings.current.secondaryButton,
    turnOnSecondaryButtonAction: () -> Unit,
    turnOnDismissAction: () -> Unit,
    onClosingRationalAction: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionNotGranted: () -> Unit,
    onPermissionDismissed: () -> Unit,
) {
    // Called unconditionally, before any sheet's click lambda can launch it. Returning from the
    // Bluetooth enable request calls onPermissionGranted only when the user accepted; a refusal
    // leaves the sheet as it is.
    val enableLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> if (result.resultCode == Activity.RESULT_OK) onPermissionGranted() }
    // Passed to turOnLocationAction to launch an IntentSender, and it also calls
    // onPermissionGranted only on an OK result.
    val locationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> if (result.resultCode == Activity.RESULT_OK) onPermissionGranted() }
    // From Android 12 (API 31) nearby devices are found with the Bluetooth permissions instead of location
    val permissionInformation =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Each description uses the health_connect string id as its format argument. This
            // branch requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT.
            PermissionInformation(
                icon = R.drawable.ic_round_device_unknown_24,
                tagLine = R.string.bluetooth_permission,
                description = StringResWithOptionalArguments(
                    stringRes = R.string.permissions_details_body,
                    arguments = listOf(R.string.health_connect)
                ),
                precisionDescription = StringResWithOptionalArguments(
                    stringRes = R.string.permissions_details_body_precision_bluetooth,
                    arguments = listOf(R.string.health_connect)
                ),
                bullet1 = R.string.permissions_details_bullet1_precise_location_bluetooth,
                bullet2 = R.string.permissions_details_bullet2_precise_location_bluetooth,
                permission =  listOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                ),
            )
        } else {
            // Below API 31 the same fields carry location texts, and the request is for
            // ACCESS_FINE_LOCATION plus BLUETOOTH.
            PermissionInformation(
                icon = R.drawable.ic_round_my_location_24,
                tagLine = R.string.location_permission,
                description = StringResWithOptionalArguments(
                    stringRes = R.string.permissions_details_body_location,
                    arguments = listOf(R.string.health_connect)
                ),
                precisionDescription = StringResWithOptionalArguments(
                    stringRes = R.string.permissions_details_body_precision_location,
                    arguments = listOf(R.string.health_connect)
                ),
                bullet1 = R.string.permissions_details_bullet1_precise_location,
                bullet2 = R.string.permissions_details_bullet2_precise_location,
                permission =  listOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.BLUETOOTH,
                ),
            )
        }
    // Both cards share one fillMaxWidth modifier, and PermissionContent applies it to the title
    // text.
    val modifier = Modifier.fillMaxWidth()
    // showRationale takes priority here. For example, isScreenVisible=true and showRationale=true
    // give false to the first card and true to the second. isScreenVisible=true and
    // showRationale=false give true to the first card and false to the second.
    val visible = isScreenVisible && !showRationale
    // requestTitle and requestButton are resource ids, which PermissionContent resolves. The
    // message, by contrast, is resolved here with the health_connect name filled in.
    val requestTitle = LocalPermissionStrings.current.requestTitle
    val requestButton = LocalPermissionStrings.current.requestButton
    val message = stringResource(
        R.string.verify_access_settings,
        stringResource(R.string.health_connect)
    )
    // In this card the primary button fires an ACTION_REQUEST_ENABLE intent through
    // enableLauncher.
    OptionCard(
        modifier = modifier,
        isScreenVisible = visible,
        onClosingRationalAction = turnOnDismissAction,
        buttonTitle = requestButton,
        activityClick = { enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) },
        activeAction = turnOnSecondaryButtonAction,
        additionalButtonString = stringResId,
        title = requestTitle,
        text = message,
    )
    val continueTitle = LocalPermissionStrings.current.continueTitle
    val secondaryText = stringResource(
        R.string.permissions_request_disclaimer,
        stringResource(R.string.health_connect)
    )
    // This card follows showRationale directly and ignores isScreenVisible. Its primary label is
    // the fixed permissions_continue_button id rather than one from LocalPermissionStrings.
    OptionCard(
        modifier = modifier,
        isScreenVisible = showRationale,
        onClosingRationalAction = turnOnDismissAction,
        buttonTitle = R.string.permissions_continue_button,
        activityClick = { turOnLocationAction(locationLauncher) },
        activeAction = turnOnSecondaryButtonAction,
        additionalButtonString = stringResId,
        title = continueTitle,
        text = secondaryText,
    )
    // RuntimePermissions is in composition only while showPermissionsDeniedContent is true. It
    // receives the permission list chosen for this API level and the three outcome callbacks.
    if (showPermissionsDeniedContent) {
        RuntimePermissions(permissionInformation.permission, onPermissionGranted, onPermissionNotGranted, onPermissionDismissed)
    }
    // The rationale sheet depends only on allowLocationAccess, so it can be open at the same time
    // as either option card.
    RationaleSheet(
        isScreenVisible = allowLocationAccess,
        cancelAction = onClosingRationalAction,
        permissionInformation = permissionInformation,
    )
}

@Composable
fun RationaleSheet(
    isScreenVisible: Boolean,
    cancelAction: () -> Unit,
    permissionInformation: PermissionInformation
) {
    // Dismissing the sheet and cancelling from its content both call the same cancelAction.
    BottomSheet(
        expandOnly = isScreenVisible,
        showDragHandle = false,
        onDismiss = cancelAction,
    ) {
        PermissionRationaleContent(permissionInformation, cancelAction)
    }
}

/**
 * activityClick becomes the primary button and activeAction the secondary one.
 * onClosingRationalAction handles dismissal. title, buttonTitle and additionalButtonString are
 * resource ids, while text is an already resolved string.
 */
@Composable
fun OptionCard(
    modifier: Modifier,
    isScreenVisible: Boolean,
    onClosingRationalAction: () -> Unit,
    buttonTitle: Int,
    activityClick: () -> Unit,
    activeAction: () -> Unit,
    additionalButtonString: Int,
    title: Int,
    text : String,
){
    // Unlike RationaleSheet, this sheet passes skipPartiallyExpanded = false explicitly.
    BottomSheet(
        expandOnly = isScreenVisible,
        skipPartiallyExpanded = false,
        showDragHandle = false,
        onDismiss = onClosingRationalAction
    ) {
        PermissionContent(
            titleResId = title,
            modifier = modifier,
            message = text,
            buttonTextResId = buttonTitle,
            onFirstClick = activityClick,
            secondaryTextResId = additionalButtonString,
            onSecondClick = activeAction
        )
    }
}
