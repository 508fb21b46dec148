/*
 * Runs three server jobs and a parser on one untyped source. Each job casts serviceCodeSource to
 * the service it needs, calls it through apiCall and turns the ApiResult into a Result2 or an
 * error value. Success bodies are mapped inside a try, so mapping exceptions are logged and become
 * MapFailure; a null body becomes ApiResultFallback, and API errors go to ErrorMapper. The caller
 * must pass a source that matches the job and kind, or the cast throws ClassCastException outside
 * any try. The companion parser builds a codecs string from the values of two w() calls on an A_2.
 */
package profile.usecases

import X3.A_2
import api.ApiResult
import app.care.model.PhaseDetails
import app.drararo.phase.PhaseDetailsServiceCode
import app.chipper2.error
import app.exercisehistory.ExerciseHistoryResponse
import app.exercisehistory.ExerciseHistoryResults
import app.exercisehistory.ExerciseHistoryWithFeedback
import app.exercisehistory.Media
import app.exercisehistory.VideoSource
import app.ext.logger
import app.ext.mapList
import app.ext.toEmptyResult
import app.login.invitation.InvitationService
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MapFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import app.wearable.firmware.ProfileServiceCodes
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import wearable.permissions.SendHealthPermissionsStatusRequest

// The journey phase, invitation, session summaries and exercise history jobs that R8 merged into
// DraraRoDataSource, moved here unchanged: PhaseDetailsServiceCode, InvitationService and the
// exercise history services they call stand nowhere in the tree.
internal class DraraRoDataSourceOtherJobs(
    private val serviceCodeSource: Any,
    // Selects the request performed by [fetchJourneyPhase].
    private val kind: Int,
) {

    /**
     * Returns Any because the branches give Result2 of different types (PhaseDetails or Boolean?)
     * or an error value, so the caller must know which kind it built.
     */
    @Suppress("LongMethod", "TooGenericExceptionCaught", "ReturnCount")
    suspend fun fetchJourneyPhase(code: String): Any {
        // Only kind 1 fetches phase details; every other value, 0 and negatives included,
        // validates an invitation code.
        when (kind) {
            1 -> {
                val service = serviceCodeSource as PhaseDetailsServiceCode
                // MapFailure and ApiResultFallback are the same object under two names, so a null
                // body and a mapping exception look alike to the caller.
                when (val apiResult = service.apiCall { service.getPhaseDetails(code) }) {
                    is ApiResult.Success -> {
                        // Any exception while building PhaseDetails is logged and returned as
                        // MapFailure. This includes exceptions from DraraRoPhase.fromValue.
                        return apiResult.value?.let { phaseDetailsResponse ->
                            try {
                                val mappedResult1: app.result.Result2<PhaseDetails> =
                                    Result2.Success(
                                        with(phaseDetailsResponse.phase) {
                                            PhaseDetails(
                                                name = name,
                                                type = DraraRoPhase.fromValue(type),
                                                description = description,
                                                imageUrl = imageUrl,
                                            )
                                        },
                                    )
                                mappedResult1
                            } catch (e: Exception) {
                                logger.error("failed to map result: $e", e)
                                val mappedResult2: app.result.Result2<PhaseDetails> = MapFailure
                                mappedResult2
                            }
                        } ?: ApiResultFallback
                    }

                    is ApiResult.ApiError -> {
                        // Server errors are not logged here, only mapped by code and data.
                        return ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
                    }
                }
            }

            else -> {
                val service = serviceCodeSource as InvitationService
                when (val apiResult = service.apiCall { service.validateInvitationCode(code) }) {
                    is ApiResult.Success -> {
                        return apiResult.value?.let { validationResponse ->
                            try {
                                // Typed Boolean?, so isValid reaches the caller as it is, null
                                // included, as a success.
                                val mappedResult1: app.result.Result2<Boolean?> =
                                    Result2.Success(validationResponse.data.isValid)
                                mappedResult1
                            } catch (e: Exception) {
                                logger.error("failed to map result: $e", e)
                                val mappedResult2: app.result.Result2<Boolean?> = MapFailure
                                mappedResult2
                            }
                        } ?: ApiResultFallback
                    }

                    is ApiResult.ApiError -> {
                        return ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
                    }
                }
            }
        }
    }

    /**
     * This job casts the source to SendHealthPermissionsStatusRequest whatever kind holds, and
     * passes ids and type unchanged to getExerciseHistory.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchSessionSummaries(
        ids: List<Any>,
        type: Int,
    ): Any {
        val service = serviceCodeSource as SendHealthPermissionsStatusRequest
        return when (
            val result: ApiResult<ExerciseHistoryResponse> =
                service.apiCall { service.getExerciseHistory(ids, type) }
        ) {
            is ApiResult.Success -> {
                result.value?.let { apiExerciseHistory ->
                    try {
                        // Every video becomes a Media tagged VideoSource.VIMEO with its vimeoUrl.
                        // A throw anywhere in either list sends the whole result to MapFailure.
                        val mappedResult1: app.result.Result2<ExerciseHistoryResults> =
                            Result2.Success(
                                ExerciseHistoryResults(
                                    history =
                                        apiExerciseHistory.history.mapList { history ->
                                            ExerciseHistoryWithFeedback(
                                                history = history.history,
                                                feedback = history.feedback,
                                            )
                                        },
                                    mediaUrls =
                                        apiExerciseHistory.videoInfo.mapList { videoInfo ->
                                            Media(
                                                id = videoInfo.id,
                                                videoUrl = videoInfo.vimeoUrl,
                                                videoSource = VideoSource.VIMEO,
                                                duration = videoInfo.duration,
                                            )
                                        },
                                ),
                            )
                        mappedResult1
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        val mappedResult2: app.result.Result2<ExerciseHistoryResults> = MapFailure
                        mappedResult2
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> {
                ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }

    /**
     * parseCodecInfo uses no instance state. It returns null when the profile has no codec prefix,
     * for example 6 or anything below 4.
     */
    companion object {
        // Builds a Dolby Vision codecs string from the profile and level of a configuration record.
        fun parseCodecInfo(info: A_2): DraraRoDataSource? {
            @Suppress("MagicNumber")
            info.J(2)

            // The first w() value supplies both the profile and the top bit of the level, so it is
            // kept while the second w() call supplies the rest.
            val profileByte = info.w()

            // Drops the lowest bit, so 16 and 17 both give profile 8.
            val profile = profileByte shr 1

            // Takes bits 3 to 7 of the second value, with the first value's lowest bit as bit 5.
            // With first 16 and second 48, (48 shr 3) and 31 = 6, or 0, gives level 6; with first
            // 17 it gives 6 or 32 = 38.
            @Suppress("MagicNumber")
            val level = ((info.w() shr 3) and 0b00011111) or ((profileByte and 0b00000001) shl 5)

            @Suppress("MagicNumber")
            val codec =
                when (profile) {
                    in 4..5, in 7..8 -> "dvhe"
                    9 -> "dvav"
                    10 -> "dav1"
                    else -> return null
                }

            // Both numbers are padded to two digits: profile 8 with level 6 gives "dvhe.08.06",
            // and profile 10 with level 12 gives "dav1.10.12".
            @Suppress("MagicNumber")
            val codecs =
                codec + (if (profile < 10) ".0" else ".") + profile + (if (level < 10) ".0" else ".") + level

            return DraraRoDataSource(codecs, 2)
        }
    }
}
