/*
 * Acts as a LaunchedEffect body that calls onHandleRecordPermission with the permission state only
 * when its boolean flag is true. While the flag is false, a run does nothing. In the stories
 * screen, that flag marks the stories as finished.
 */
package ui.common

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
class RecordPermissionEffect(
    private val permissionState: MutableState<Boolean>,
    private val onHandleRecordPermission: (PermissionState) -> Unit,
    private val permission: PermissionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (permissionState.value) {
            onHandleRecordPermission(permission)
        }
    }
}
