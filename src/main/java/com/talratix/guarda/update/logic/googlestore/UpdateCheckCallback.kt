package com.talratix.guarda.update.logic.googlestore

import api.ApiResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback implementation for processing the result of an update check.
 * @param continuation The continuation to resume with the result of the update check.
 */
class UpdateCheckCallback(val continuation: Continuation<ApiResult<GoogleStoreResult>>) : (AppUpdateInfo) -> Unit {
    /**
     * Only UPDATE_AVAILABLE maps to UpdateAvailable; every other availability reports
     * UpdateNotAvailable. This path never yields UnknownError and always resumes with Success.
     */
    override fun invoke(updateInfo: AppUpdateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            continuation.resume(ApiResult.Success(value = GoogleStoreResult.UpdateAvailable))
        } else {
            continuation.resume(ApiResult.Success(value = GoogleStoreResult.UpdateNotAvailable))
        }
    }
}
