package app.session2

import api.ApiResult
import academy.activity.ActivityDetails
import app.booking.slot.DateUtils2
import app.collections.ProfileParameters
import app.ext.logger
import app.ext.toEmptyResult
import app.ext.toResult
import app.result.ApiResultFallback
import app.result.BannerViewModel
import app.result.Result2
import app.tracking2.ActivityTrackingMapper
import app.ui.helpers.ErrorMapper
import mindfulness.MindfulnessDao
import mindfulness.model.MindfulnessEntry
import monalisa.MonaLisaRemoteDataSource
import pelvic.profile.submit.JalnoVanRemoteDataSource

// The mindfulness entries', pelvic profile's and activity details' jobs that R8 merged into
// MindfulnessRepository, moved here unchanged: MindfulnessEntry, JalnoVanRemoteDataSource and
// MonaLisaRemoteDataSource stand nowhere in the tree.
internal class MindfulnessRepositoryOtherJobs(val source: Any?) {

    /**
     * Lets callers pass a MindfulnessDao, which is the type loadEntries expects.
     */
    constructor(mindfulnessDao: MindfulnessDao) : this(mindfulnessDao as Any?)

    suspend fun loadEntries(sessionId: String): List<MindfulnessEntry> {
        // readAt is rewritten between the two patterns given; the other fields pass through
        // unchanged.
        return (source as MindfulnessDao).findBySessionId(sessionId).map {
            MindfulnessEntry(
                totalTime = it.totalTime,
                readAt = DateUtils2.reformatWithAmPm(it.readAt,
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                title = it.title,
                notes = it.notes,
                sessionId = it.sessionId
            )
        }
    }

    suspend fun sendUpdate(pelvicId: String, parameters: ProfileParameters) =
        (source as JalnoVanRemoteDataSource).let { service ->
            service.apiCall {
                service.submitJalnoVanAppend(pelvicId, parameters)
            }.toResult()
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
                    // A failure while mapping is logged and reported as a banner error instead of
                    // being thrown.
                    try {
                        if (value != null) {
                            Result2.Success(ActivityTrackingMapper.toDomain(value))
                        } else {
                            ApiResultFallback
                        }
                    } catch (e: Exception) {
                        logger.error("failed ${"to map result: "}$e", e)
                        BannerViewModel.Error
                    }
                }

                is ApiResult.ApiError -> return@let ErrorMapper.map(result.errorCode, result.errorData)
            }
        }
    }
}
