/*
 * Fetches the member's programs through the api's apiCall wrapper and turns the response into a
 * Result2. On success it stores the active and eligible program lists in member preferences as
 * comma-joined strings, then returns the data. Error and loading results pass through untouched.
 */
package app.account.memberprograms

import app.account.programs.MemberProgramsRequestContinuation
import app.account.programs.MemberProgramsResponse
import app.account.programs.ServiceCodeProvider
import app.ext.logger
import app.ext.toResult
import app.logging.error
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import retrofit2.Response
import app.belrevel.joinWithCommas

class GetMemberProgramsUseCase(
    private val api: ServiceCodeProvider,
    private val appSharedPreferences: AppSharedPreferences,
) {
    suspend operator fun invoke(): Result2<MemberProgramsResponse> {
        // The continuation is built on the same api object that wraps the call, and the casts fix
        // the Response and Result2 types for the caller.
        val result = api.apiCall { MemberProgramsRequestContinuation(api)() as Response<Any> }
            .toResult() as Result2<MemberProgramsResponse>

        when (result) {
            is Result2.Success -> {
                // If reading the data or writing either preference throws, the exception is logged
                // and ApiResultFallback is returned. activePrograms can already be written when
                // the eligibleForPrograms write fails.
                try {
                    val programs = result.data
                    appSharedPreferences.activePrograms = programs.activePrograms.joinWithCommas()
                    appSharedPreferences.eligibleForPrograms = programs.eligibleFor.joinWithCommas()
                    return Result2.Success(programs)
                } catch (e: Exception) {
                    logger.error("failed to map result: ${e.message}")
                    return ApiResultFallback
                }
            }

            is Result2.ErrorResult,
            is Result2.Loading,
                -> {
                return result
            }
        }
    }
}
