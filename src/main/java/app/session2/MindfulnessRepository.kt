package app.session2

import academy.activity.MonaLisaActivityDetails as ActivityDetails
import api.ApiResult
import app.ext.logger
import app.ext.toEmptyResult
import app.result.ApiResultFallback
import app.result.ParseErrorResult
import app.result.Result2
import app.tracking2.toDomain
import app.ui.helpers.ErrorMapper
import monalisa.MonaLisaRemoteDataSource
import nps.remote.NpsRemoteDataSource

/**
 * Each method casts source to the one type it needs, so calling a method whose type differs from
 * what was passed throws ClassCastException. The mindfulness entries' and pelvic profile's jobs that R8
 * merged into this class stand in MindfulnessRepositoryOtherJobs.
 */
class MindfulnessRepository(val source: Any?) {

    suspend fun requestItems(
        recommendationLevel: Int,
        label: String?,
        description: String?,
        allowsFeedbackUse: Boolean
    ) = (source as NpsRemoteDataSource).let { service ->
        service.apiCall {
            service.npsSubmit(recommendationLevel, label, description, allowsFeedbackUse)
        }.toEmptyResult()
    }

    /**
     * Three outcomes: mapped details, a fallback error for an empty body, or an error built from
     * the API error code and data.
     */
    suspend fun fetchResult(uuid: String): Result2<ActivityDetails> {
        val service = source as MonaLisaRemoteDataSource
        return service.apiCall {
            service.getActivityDetails(uuid)
        }.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    val value = result.value
                    // A failure while mapping is logged and reported as a parse error instead of
                    // being thrown.
                    try {
                        if (value != null) {
                            Result2.Success(value.toDomain())
                        } else {
                            ApiResultFallback
                        }
                    } catch (e: Exception) {
                        logger.error("failed ${"to map result: "}$e", throwable = e)
                        ParseErrorResult
                    }
                }

                is ApiResult.ApiError -> return@let ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }
}
