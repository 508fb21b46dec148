/*
 * Gson request body that serializes the permission names under allowed_permissions.
 */
package wearable.permissions

import com.google.gson.annotations.SerializedName

data class SendHealthPermissionsStatusBody(
    @SerializedName(value = "allowed_permissions")
    private val allowedPermissions: List<String>,
)
