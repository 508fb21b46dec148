/*
 * Request body for the set-configs call; Gson writes both flags under their snake_case keys.
 */
package account.setconfigs

import com.google.gson.annotations.SerializedName

data class SetConfigsBody(
    @SerializedName("device_is_cv_capable") val deviceIsCvCapable: Boolean,
    @SerializedName("camera_permission_status") val cameraPermissionStatus: Boolean,
)
