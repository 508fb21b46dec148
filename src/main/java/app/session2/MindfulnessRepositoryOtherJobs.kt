package app.session2

import app.booking.slot.DateUtils2
import app.collections.ProfileParameters
import app.ext.toEmptyResult
import app.ext.toResult
import mindfulness.MindfulnessDao
import mindfulness.model.MindfulnessEntry
import pelvic.profile.submit.JalnoVanRemoteDataSource

// The mindfulness entries' and pelvic profile's jobs that R8 merged into MindfulnessRepository,
// moved here unchanged: MindfulnessEntry and JalnoVanRemoteDataSource stand nowhere in the tree (the
// activity details' job, fetchResult, stands in MindfulnessRepository).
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
}
