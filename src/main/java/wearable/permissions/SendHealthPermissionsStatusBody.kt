package wearable.permissions

import k9.b_2

/**
 * Request body carrying the permission names exactly as the caller passes them.
 */
data class SendHealthPermissionsStatusBody(
    @b_2(value = "allowed_permissions")
    private val allowedPermissions: List<String>,
)
