package permissionutils

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.talratix.guarda.chat.logic.configs.InputMenuOption

/** Whether [permissions] hold one of the [group]'s permissions. */
@OptIn(ExperimentalPermissionsApi::class)
fun hasPermission(permissions: List<PermissionState>, group: List<String>): Boolean =
    permissions.any { it.permission in group }

/** The permissions the chat config lists for [option]; none when it lists none. */
fun permissionsForOption(mediaPermissions: List<Pair<InputMenuOption, List<String>>>?, option: InputMenuOption): List<String> =
    mediaPermissions?.firstOrNull { it.first == option }?.second.orEmpty()
