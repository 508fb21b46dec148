/*
 * Draws the intro's current step and runs its side work in three effects. One is a permission
 * check keyed on the step state, one is a launch step keyed on the shared Bluetooth flag and the
 * grant status, and one is a connection step keyed on the step state and the pod connection. The
 * permission state, the flag and the activity launchers are created here and passed into those
 * coroutines. The file-wide opt-in covers the experimental permissions API.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package game.intro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.bluetooth.BluetoothPermissions
import app.compose.screen.ThemeLocals.LocalAppColors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.game.common.evvevio.MessageResArgType
import evvevio.EvveVioStepsUiState

/** The intro's top bar: the back arrow that leaves the intro. */
@Composable
fun IntroTopBar(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Image(painterResource(R.drawable.ic_chevron_left_back), contentDescription = stringResource(R.string.account_error_back))
    }
}

/**
 * The intro's current step: its title, its message (with the pod's or the app's name), its picture and its button.
 */
@Composable
fun GameIntroStepScreenNode(viewModel: GameIntroStepsViewModel, uiState: EvveVioStepsUiState) {
    // Read during composition because the coroutines below run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // The grant status of BluetoothPermissions.requiredPermissions. Its allPermissionsGranted is a
    // key of the second effect, so granting or refusing restarts that effect.
    val permissions = rememberMultiplePermissionsState(BluetoothPermissions.requiredPermissions)
    // A remembered flag shared by the first two coroutines. Its value keys the second effect, so
    // any change to it restarts that effect.
    val isBluetooth = remember { mutableStateOf(false) }
    // The result callbacks are empty, so nothing on this screen reacts to what the launched
    // screens return.
    val launchResult = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    val launchIntent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val launchSettings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Reading the collected value makes each new connection state recompose the screen and, as a
    // key below, restart the third effect.
    val connection = viewModel.connectionState.collectAsState().value
    // The permission check on the steps that need it, then the screen's launchers handed to the view model.
    LaunchedEffect(uiState) { GameIntroStepScreenCoroutine(uiState, permissions, isBluetooth).invokeSuspend() }
    LaunchedEffect(isBluetooth.value, permissions.allPermissionsGranted) {
        GameIntroStepScreenLaunchCoroutine(viewModel, permissions, launchResult, launchIntent, uiState, isBluetooth,
            launchSettings, context).invokeSuspend()
    }
    // Each step and connection change: connect, or go on once the pod is connected.
    LaunchedEffect(uiState, connection) { GameIntroStepScreenStateCoroutine(uiState, context, viewModel).invokeSuspend() }
    // With no current item nothing is drawn, though the effects above are already started.
    val item = uiState.currentItem ?: return
    // The message's format argument is the pod name for POD_NAME and the app name for any other
    // value of the argument type.
    val argument = stringResource(
        if (item.messageResArgType == MessageResArgType.POD_NAME) R.string.bloom_pod_name else R.string.app_name
    )
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each optional part is drawn only when its resource is set, in the order title, message,
        // tip, picture. Only the title takes the heading colour.
        item.titleRes?.let { Text(stringResource(it), color = LocalAppColors.current.heading, textAlign = TextAlign.Center) }
        item.messageRes?.let { Text(stringResource(it, argument), textAlign = TextAlign.Center) }
        item.tipCardTextRes?.let { Text(stringResource(it), textAlign = TextAlign.Center) }
        item.imageRes?.let { Image(painterResource(it), contentDescription = null) }
        val action = item.buttonAction
        val actionText = item.buttonActionRes
        // The button needs both its action and its text. If either is null, the step shows no
        // button.
        if (action != null && actionText != null) {
            PrimaryButton(text = stringResource(actionText), onClick = action)
        }
    }
}

/** Opens the app's settings page, where the permissions refused for good can be granted. */
fun openSettings(context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    // The package-scheme URI built from this app's package name makes the settings screen open on
    // this app's details page.
    launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
}
