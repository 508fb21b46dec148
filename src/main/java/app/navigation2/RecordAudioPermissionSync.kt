/*
 * Reads the permission grant once and hands the same value to the view model twice: to
 * hasRecordPermission in a coroutine launched in its scope, and to the permissionGranted field.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.permissions.PermissionState
import app.sessioncomplete.QuestionnaireViewModel
import kotlinx.coroutines.launch

suspend fun navigation2RecordAudioPermissionSync(
    viewModel: QuestionnaireViewModel,
    permissionState: PermissionState
) {
    val granted = permissionState.isGranted()
    viewModel.viewModelScope.launch { viewModel.hasRecordPermission(granted) }
    viewModel.permissionGranted = granted
}
