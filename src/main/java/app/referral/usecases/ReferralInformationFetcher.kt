/*
 * Turns the referral-information API call into a Result2 and, as a task failure listener, passes a
 * failure on to a waiting continuation. Which of the two roles works depends on what the single
 * untyped source holds.
 */
package app.referral.usecases

import api.ApiResult
import app.logging.error
import app.ext.getLogger
import app.referral.ReferralInformation
import app.referral.requests.ReferralInformationCall
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingErrorResult
import app.result.Result2
import app.ui.helpers.ErrorMapper.map as mapError
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

// Holds either the referral API or a continuation waiting for a task's failure.
class ReferralInformationFetcher(private val source: Any) : OnFailureListener {

    /**
     * A success with a value becomes Result2.Success. A success with a null value returns
     * ApiResultFallback. An ApiError goes through the error mapper with its code and data.
     */
    suspend fun fetchReferralInformation(): Result2<ReferralInformation> {
        // This cast throws ClassCastException when source is a continuation rather than a
        // ReferralInformationCall.
        val api = source as ReferralInformationCall
        when (val result = api.apiCall { api.getReferralInformation() }) {
            is ApiResult.Success -> {
                result.value?.let { referralInformation ->
                    try {
                        return Result2.Success(referralInformation)
                    } catch (ex: Exception) {
                        getLogger().error("failed to map result: $ex", ex)
                        return MappingErrorResult
                    }
                } ?: return ApiResultFallback
            }
            is ApiResult.ApiError -> return mapError(result.errorCode, result.errorData)
        }
    }

    override fun onFailure(exception: Exception) {
        @Suppress("UNCHECKED_CAST")
        val continuation = source as Continuation<Any?>
        // The suspended caller resumes with this exception thrown at its suspension point.
        continuation.resumeWith(Result.failure(exception))
    }
}
