/*
 * Reports which Health Connect permissions are granted. invoke sends an empty list when Health
 * Connect is not installed. Otherwise it keeps only granted permissions that appear in
 * allPermissions, matches each one against daldeNixPermissionName and takes the enum's
 * permissionName. The list is then sent through apiCall.
 */
package wearable.usecases

import com.talratix.guarda.wearable.common.logic.permissions.HealthConnectPermissions
import app.healthconnect.HealthConnectAuthenticator
import retrofit2.Response
import wearable.permissions.SendHealthPermissionsStatusRequest as HealthPermissionsApi
import wearable.permissions.sendHealthPermissionStatus

class SendHealthPermissionsStatusUseCase {
    /**
     * Both dependencies are held as Any and cast back in invoke, so the constructor is what fixes
     * their types.
     */
    val primary: Any
    val secondary: Any

    constructor(healthConnectAuthenticator: HealthConnectAuthenticator, permissionsApi: HealthPermissionsApi) {
        primary = healthConnectAuthenticator
        secondary = permissionsApi
    }

    suspend operator fun invoke() {
        val authenticator = primary as HealthConnectAuthenticator
        val allowedPermissions =
            if (!authenticator.isHealthConnectInstalled()) {
                emptyList()
            } else {
                authenticator.getGrantedPermissions().filter { it in authenticator.allPermissions }
                    .mapNotNull { grantedPermission ->
                        HealthConnectPermissions.entries.firstOrNull {
                            it.daldeNixPermissionName == grantedPermission
                        }?.permissionName
                    }
            }

        val permissionsApi = secondary as HealthPermissionsApi
        permissionsApi.apiCall { permissionsApi.sendHealthPermissionStatus(allowedPermissions) as Response<Any> }
    }
}
