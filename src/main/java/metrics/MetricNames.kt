package metrics

import com.talratix.guarda.wearable.common.logic.permissions.HealthConnectPermissions

/**
 * The names of these Health Connect permissions as the app reports them (e.g. "read_steps"); a
 * permission the app does not ask for has none and is left out.
 */
fun Set<String>.toMetricNames(): List<String> =
    mapNotNull { permission -> HealthConnectPermissions.entries.firstOrNull { it.daldeNixPermissionName == permission }?.permissionName }
