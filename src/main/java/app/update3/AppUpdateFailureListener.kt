/*
 * Turns a Play services task failure into a result for a suspended call by resuming its
 * continuation with an ApiResult error.
 */
package app.update3

import api.ApiResult
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AppUpdateFailureListener(
    val continuation: Continuation<ApiResult<*>>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        // The exception is discarded, so callers see only a generic ApiError.
        continuation.resume(ApiResult.ApiError())
    }
}
