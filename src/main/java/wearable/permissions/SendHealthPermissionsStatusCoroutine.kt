/*
 * Casts the request's api to HealthSetupApi, which throws if it is anything else or null, and
 * posts the permissions body.
 */
package wearable.permissions

import app.wearable.healthsetup.HealthSetupApi

suspend fun SendHealthPermissionsStatusRequest.sendHealthPermissionStatus(
    allowedPermissions: List<String>
) = (api as HealthSetupApi).updatePermissions(
    body = SendHealthPermissionsStatusBody(allowedPermissions = allowedPermissions)
)
