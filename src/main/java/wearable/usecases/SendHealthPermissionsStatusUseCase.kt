package wearable.usecases

import auth.AuthApi
import com.talratix.guarda.wearable.common.logic.permissions.HealthConnectPermissions
import ext.toResult
import app.healthconnect.HealthConnectAuthenticator
import app.preferences2.MemberPreferences
import remote.HealthPermissionsApi

// The constructor used decides which pair of dependencies the two fields hold.
class SendHealthPermissionsStatusUseCase {
    val primary: Any
    val secondary: Any

    constructor(api: AuthApi, sharedPreferences: MemberPreferences) {
        primary = api
        secondary = sharedPreferences
    }

    constructor(healthConnectAuthenticator: HealthConnectAuthenticator, permissionsApi: HealthPermissionsApi) {
        primary = healthConnectAuthenticator
        secondary = permissionsApi
    }

    suspend operator fun invoke() {
        // This works only on an instance built with the HealthConnectAuthenticator constructor;
        // otherwise the cast throws ClassCastException.
        val authenticator = primary as HealthConnectAuthenticator
        val allowedPermissions =
            if (!authenticator.isHealthConnectInstalled()) {
                // Without Health Connect installed, an empty list is still sent, reporting no
                // granted permissions.
                emptyList()
            } else {
                // Only permissions in allPermissions are kept and mapped to their permissionName;
                // names without a matching entry are dropped.
                authenticator.getGrantedPermissions().filter { it in authenticator.allPermissions }
                    .mapNotNull { grantedPermission ->
                        HealthConnectPermissions.entries.firstOrNull {
                            it.daldeNixPermissionName == grantedPermission
                        }?.permissionName
                    }
            }

        val permissionsApi = secondary as HealthPermissionsApi
        permissionsApi.apiCall { permissionsApi.sendHealthPermissionsStatus(allowedPermissions) }
    }

    /**
     * This needs the AuthApi constructor; on the other instance both casts throw.
     */
    suspend fun exchangeToken(code: String, verifier: String) =
        (primary as AuthApi).let { api ->
            val userId = (secondary as MemberPreferences).getUserId()
            api.apiCall { api.exchangeToken(code, verifier, userId) }.toResult()
        }
}
