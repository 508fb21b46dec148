package app.update5

import api.ApiResult
import app.preferences2.MemberPreferences
import app.update2.AppUpdateRequest
import app.update2.AppUpdateRequestCoroutine
import appupdate.AppUpdate
import com.google.gson.Gson

/**
 * Asks the backend whether the installed version has an update (GET v1/member-app/updates) and
 * stores the answer under the "appUpdate" preference, where AppUpdateMapper reads it. A failed
 * call keeps the answer stored before.
 */
class UpdateManager(
    private val request: AppUpdateRequest,
    private val appSharedPreferences: MemberPreferences,
    private val gson: Gson,
) {
    suspend fun checkAppUpdates() {
        val result = request.apiCall { request.AppUpdateRequestCoroutine() }
        if (result is ApiResult.Success) {
            val response = result.value ?: return
            val appUpdate = AppUpdate(
                version = response.version,
                isForceUpdate = response.isForceUpdate,
                isToDisplayAppUpdateScreen = response.isUpdateAvailable,
            )
            appSharedPreferences.appUpdate = gson.toJson(appUpdate)
        }
    }
}
