/*
 * Runs either a fetch or a reason submission against one untyped service held in source. fetch
 * branches on mode: 2 requests phases through ServiceCodeResolver, and any other value requests
 * sessions through SessionServiceRequest. Both branches turn the ApiResult into a Result2 in the
 * same way. A null body gives ApiResultFallback, a mapper exception is logged and gives that same
 * fallback, and an API error goes to ErrorMapper. The constructor chooses the mode, so source must
 * be the type that the called method casts it to.
 */
package app.motivation

import api.ApiResult
import badges.toBadgeModel
import ext.getLogger
import ext.toResult
import app.ui.helpers.ErrorMapper
import journey.toPhaseItem
import logging.logError
import mappers.toSessionResults
import app.network.request.BaseRequest
import motivation2.SubmitReasonServiceCall
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import session.ServiceCodeResolver
import sessionhistory.SessionHistoryDao
import sessions.SessionServiceRequest
import app.academy.watchedtime.ServiceEndpoints

/**
 * The session, phase and motivation-reason jobs that R8 merged into MotivationRepository, moved out
 * unchanged: the requests and mappers they call stand nowhere in the tree.
 */
class MotivationRepositoryOtherJobs {

    /**
     * Set only by a constructor. Only 2 picks the phases branch; every other value, including the
     * 1 set by the SessionHistoryDao constructor, picks sessions.
     */
    private val mode: Int
    private val source: Any

    constructor(
        source: BaseRequest,
        mode: Int
    ) {
        this.mode = mode
        this.source = source
    }

    constructor(
        sessionHistoryDao: SessionHistoryDao
    ) {
        mode = 1
        source = sessionHistoryDao
    }

    suspend fun fetch(): Result2<*> {
        return when (mode) {
            2 -> {
                val service = source as ServiceCodeResolver

                when (val result = service.apiCall { service.getPhases() }) {
                    is ApiResult.Success -> {
                        val value = result.value

                        // A success without a body carries no error code, so it takes the generic
                        // fallback instead of going through ErrorMapper.
                        if (value == null) {
                            ApiResultFallback
                        } else {
                            try {
                                Result2.Success(value.toPhaseItem())
                            } catch (ex: Exception) {
                                getLogger().logError(
                                    "failed to map result: $ex",
                                    ex,
                                    null,
                                    10
                                )
                                // MappingFailure is only an import alias of ApiResultFallback, so
                                // a caller cannot tell a failed mapping from an empty body.
                                MappingFailure
                            }
                        }
                    }

                    is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
                }
            }
            else -> {
                // This branch is taken for every mode except 2.
                val service = source as SessionServiceRequest

                when (val result = service.apiCall { service.getSessions() }) {
                    is ApiResult.Success -> {
                        val value = result.value

                        if (value == null) {
                            ApiResultFallback
                        } else {
                            try {
                                Result2.Success(value.toSessionResults())
                            } catch (ex: Exception) {
                                getLogger().logError(
                                    "failed to map result: $ex",
                                    ex,
                                    null,
                                    10
                                )
                                MappingFailure
                            }
                        }
                    }

                    is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
                }
            }
        }
    }


    /**
     * Ignores mode and always casts source to SubmitReasonServiceCall. It does no null or mapping
     * handling of its own; toResult converts the ApiResult.
     */
    suspend fun submitReason(
        pairId: String,
        reason: String
    ): Result2<*> {
        val service = source as SubmitReasonServiceCall
        val result = service.apiCall { service.submitReason(pairId, reason) }
        return result.toResult()
    }
}
