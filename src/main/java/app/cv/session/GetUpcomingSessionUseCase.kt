/*
 * Fetches the upcoming session on the injected dispatcher and turns the API outcome into a Result
 * of CvSession. A success with a value is mapped through toCvSession. A success without a value
 * yields the fallback. A mapping exception is logged and also yields the fallback. An API error is
 * converted by ErrorMapper from its code and message.
 */
package app.cv.session

import api.ApiResult
import app.chipper2.error
import app.ext.logger
import app.result.ApiResultFallback as Failure
import app.result.ApiResultFallback as NoContent
import app.result.Result2 as Result
import app.session.mapping.toCvSession
import app.training.model.SessionServiceCodeSource
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.cv.session.logic.model.CvSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUpcomingSessionUseCase(
    private val api: SessionServiceCodeSource,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    @Suppress("MagicNumber", "UseCheckOrError", "PrintStackTrace", "ReturnCount", "InstanceOfCheckForException")
    suspend operator fun invoke(): Result<CvSession> =
        withContext(defaultDispatcher) {
            val result =
                api.apiCall {
                    api.getUpcomingSession()
                }

            when (result) {
                is ApiResult.Success ->
                    result.value?.let {
                        try {
                            // Mapping runs inside the try so a payload that fails to convert
                            // becomes a logged fallback instead of an exception thrown out of the
                            // suspend call.
                            Result.Success(it.toCvSession())
                        } catch (e: Exception) {
                            logger.error("failed to map result: $e", e)
                            Failure
                        }
                    } ?: NoContent

                is ApiResult.ApiError -> {
                    ErrorMapper.errorClassFor(result.errorCode, result.errorMessage)
                }
            }
        }
}
