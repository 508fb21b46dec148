/*
 * Turns boolean flags into the band setup's prompts. A permission launcher's result selects one of
 * three callbacks, an intent-sender launcher shows the location settings resolution, and
 * BandNotice builds the alert dialogs. The rationale dialog can appear together with the location
 * or Bluetooth dialog, and the location dialog shuts out the Bluetooth one. None of the flags is
 * reset here, so each dismiss callback must clear its own flag in the caller.
 */
package app.ui.callback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import com.talratix.guarda.R

/** What a band search asks for: Bluetooth's nearby-devices permissions from Android 12, location before. */
private val bandPermissions: Array<String>
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

/**
 * The band setup's permission step, as the M-Band intro drives it from its state: [requestPermissions] asks the
 * system for the band's permissions (all granted: [onPermissionGranted]; one to explain: [onRationale]; else
 * [onDenied]); [display] explains them, [showLocationSheet] asks to turn location on (through [onSettingsClick]) and
 * [replaceTab] to turn Bluetooth on; each is closed through its dismiss callback.
 */
@Composable
fun ErrorBanner(
    replaceTab: Boolean,
    showLocationSheet: Boolean,
    requestPermissions: Boolean,
    display: Boolean,
    onSettingsClick: ((IntentSenderRequest) -> Unit) -> Unit,
    onBluetoothDismiss: () -> Unit,
    onLocationDismiss: () -> Unit,
    onRationaleDismiss: () -> Unit,
    onPermissionGranted: () -> Unit,
    onRationale: () -> Unit,
    onDenied: () -> Unit,
) {
    val context = LocalContext.current
    // The callbacks are checked in order. If every permission is granted, the result is granted.
    // Otherwise, if the system would show a rationale for any requested permission, the result is
    // rationale. Anything else counts as denied. The cast requires LocalContext to be an Activity.
    val launcher = rememberLauncherForActivityResult(RequestMultiplePermissions()) { results ->
        when {
            results.values.all { it } -> onPermissionGranted()
            results.keys.any { ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it) } -> onRationale()
            else -> onDenied()
        }
    }
    // The result code is ignored. Whether or not the user turned location on, the dialog closes
    // through onLocationDismiss.
    val locationLauncher = rememberLauncherForActivityResult(StartIntentSenderForResult()) { onLocationDismiss() }
    if (requestPermissions) {
        // LaunchedEffect(Unit) launches the request once while requestPermissions stays true.
        // Recomposition does not repeat it. It runs again only after the flag goes false and then
        // true.
        LaunchedEffect(Unit) { launcher.launch(bandPermissions) }
    }
    if (display) {
        // The confirm button closes the dialog first, then opens the app's system details page,
        // where permissions can be granted by hand.
        BandNotice(R.string.mband_permissions_rationale, R.string.mband_sheet_turn_on, onRationaleDismiss) {
            onRationaleDismiss()
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.packageName, null)))
        }
    }
    if (showLocationSheet) {
        BandNotice(R.string.mband_location_off, R.string.mband_sheet_turn_on, onLocationDismiss) {
            // onSettingsClick receives a function that launches an IntentSenderRequest the caller
            // supplies. The dialog stays open until the launcher's result calls onLocationDismiss.
            onSettingsClick { locationLauncher.launch(it) }
        }
    } else if (replaceTab) {
        BandNotice(R.string.mband_bluetooth_off, R.string.mband_sheet_turn_on, onBluetoothDismiss) {
            onBluetoothDismiss()
            // startActivity returns no result here. The dialog has already been dismissed,
            // whatever the user picks.
            context.startActivity(Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }
}

@Composable
private fun BandNotice(message: Int, confirm: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Tapping outside the dialog and tapping the close button both call onDismiss. Confirm runs
    // only the caller's onConfirm, so each caller closes its own dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.mband_sheet_close)) } },
    )
}
