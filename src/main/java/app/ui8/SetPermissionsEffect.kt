/*
 * Suspend block used as a LaunchedEffect body. It requests every permission in
 * viewModel.allPermissions, based on the state it was given.
 */
package app.ui8

import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/** Launch the permission dialog once permissions can be requested. */
class SetPermissionsEffect(
    private val state: HealthConnectSetupUiState,
    private val launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>,
    private val viewModel: HealthConnectSetupViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // When the flag is false, nothing is launched.
        if (state.launchPermission) {
            launcher.launch(viewModel.allPermissions, null)
        }
    }
}
