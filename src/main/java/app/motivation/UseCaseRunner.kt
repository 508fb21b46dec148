/*
 * Runs one of two fetches picked by mode: mode 0 treats the source as a reasons service and maps
 * the reply to a pair list, while any other mode treats it as a streak provider and maps the reply
 * to a streak domain value. Both branches have the same outcomes: a null success value gives
 * ApiResultFallback, a mapping exception is logged and gives MappingFailure, and an API error goes
 * through ErrorMapper.
 */
package app.motivation

import api.ApiResult
import components.toPairList
import ext.getLogger
import app.healthconnect.HealthConnectAuthenticator
import app.ui.helpers.ErrorMapper
import logging.logError
import motivation2.ReasonsRequestServiceCall
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import requests2.StreakServiceCodeProvider
import utils.toStreakDomain

// Several use cases share this class; mode picks which one an instance runs.
class UseCaseRunner(
    private val source: Any,
    private val mode: Int
) {

    /**
     * Fixes mode at 1, so invoke takes the streak branch and casts the authenticator to
     * StreakServiceCodeProvider, throwing ClassCastException if it is not one.
     */
    constructor(
        healthConnectAuthenticator: HealthConnectAuthenticator
    ) : this(healthConnectAuthenticator, 1)

    suspend operator fun invoke(): Result2<*> {
        // Only 0 selects reasons; 1, 2, -1 and every other value go to the streak branch.
        return when (mode) {
            0 -> {
                val service = source as ReasonsRequestServiceCall

                when (val result = service.apiCall { service.getReasons() }) {
                    is ApiResult.Success -> {
                        val value = result.value

                        // A success without a body is not wrapped in Success.
                        if (value == null) {
                            ApiResultFallback
                        } else {
                            try {
                                Result2.Success(value.toPairList())
                            } catch (ex: Exception) {
                                getLogger().logError(
                                    "failed to map result: $ex",
                                    ex,
                                    null,
                                    10
                                )
                                // MappingFailure is an import alias of ApiResultFallback, so
                                // callers get the same value for a mapping failure as for a null
                                // body.
                                MappingFailure
                            }
                        }
                    }

                    is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
                }
            }
            else -> {
                // A source of the wrong type fails here at runtime.
                val service = source as StreakServiceCodeProvider

                when (val result = service.apiCall { service.getStreak() }) {
                    is ApiResult.Success -> {
                        val value = result.value

                        if (value == null) {
                            ApiResultFallback
                        } else {
                            try {
                                Result2.Success(value.toStreakDomain())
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
}
