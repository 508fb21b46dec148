/*
 * Hosts the screen in a Scaffold and keeps requesting permissions until everything in
 * SessionPermissions.required is granted. Three launchers feed shared remembered state:
 * showRationale sends the next attempt to app settings, and bumping permissionRequests runs the
 * request effect again. The grant status goes to the view model, step changes go to navigation,
 * and an overlay shows while the view model is loading.
 */
package app.evvevio

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.permissions.SessionPermissions
import app.permissions.rememberSessionPermissionsState
import app.ui.components.LoadingOverlay

@Composable
fun EvveVioScreen(
    viewModel: EvveVioViewModel,
    navigation: EvveVioNavigation,
) {
    Scaffold { paddingValues ->
        val context = LocalContext.current
        // Bumped after each permission flow returns so the request effect runs again.
        val permissionRequests = remember { mutableIntStateOf(0) }
        val showRationale = remember { mutableStateOf(false) }
        val permissionsState = rememberSessionPermissionsState(SessionPermissions.required)
        // Leaves the counter alone while a rationale is pending, so a denial doesn't make the
        // request effect fire again by itself.
        val onPermissionResult: () -> Unit = remember {
            {
                if (!showRationale.value) {
                    permissionRequests.intValue += 1
                }
            }
        }
        val onRationaleChanged: (Boolean) -> Unit = remember {
            { show -> showRationale.value = show }
        }
        val settingsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onPermissionResult()
        }
        // Any denial sets the rationale flag before onPermissionResult reads it.
        val permissionsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            onRationaleChanged(results.values.any { granted -> !granted })
            onPermissionResult()
        }
        // With no result data the rationale path stays; otherwise the flag clears and the counter
        // is bumped.
        val rationaleLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onRationaleChanged(result.data == null)
            onPermissionResult()
        }

        // This also runs on first composition, and a full grant clears any pending rationale.
        LaunchedEffect(permissionsState.allGranted) {
            if (permissionsState.allGranted) {
                showRationale.value = false
            }
            viewModel.onPermissionsChanged(permissionsState.allGranted)
        }
        LaunchedEffect(
            permissionsState.allGranted,
            permissionsState.permissions,
            permissionsState.revokedPermissions,
            permissionRequests.intValue,
        ) {
            // Cases are checked in order: nothing happens while everything is granted or the view
            // model is loading, then the rationale settings screen opens, then a prompt asks for
            // just the revoked permissions, and otherwise app settings opens. showRationale isn't
            // a key, so changing it alone doesn't run this again.
            when {
                permissionsState.allGranted || viewModel.isLoading -> Unit
                showRationale.value -> rationaleLauncher.launch(navigation.appSettingsIntent(context))
                permissionsState.revokedPermissions.isNotEmpty() ->
                    permissionsLauncher.launch(permissionsState.revokedPermissions.toTypedArray())
                else -> settingsLauncher.launch(navigation.appSettingsIntent(context))
            }
        }
        // Runs on first composition and on each step change.
        LaunchedEffect(viewModel.step) {
            navigation.onStepChanged(context, viewModel.step)
        }

        if (viewModel.isLoading) {
            LoadingOverlay()
        }
        EvveVioContent(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
        )
    }
}
