/*
 * Holds one untyped source object, picked and tagged with a kind by the constructors, and casts it
 * to whatever each operation needs. loadRestingHeartRates turns DAO rows read after a start string
 * into request bodies with a reformatted timestamp. dispatch calls the profile-picture delete
 * endpoint and reduces its answer to an empty result.
 */
package profile.usecases

import app.booking.slot.DateUtils2
import health.restingheartrate.RestingHeartRateRequestBody
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.ext.toEmptyResult
import app.profile2.DeleteProfilePictureRequest
import app.profile2.DeleteProfilePictureRequestCoroutine
import app.storage.dao.RestingHeartRateDao
import walkthrough.database.WalkthroughStepDao
import java.util.ArrayList
import java.util.LinkedHashMap

class ProfileDataSource(
    private val restingHeartRateDao: Any,
    // Selects the operation performed by [dispatch].
    private val kind: Int,
) {
    /** The source under the name AssignBadgeManager reads it by (its badges DAO). */
    val dao: Any get() = restingHeartRateDao

    constructor(restingHeartRateDao: RestingHeartRateDao) : this(restingHeartRateDao, 4)

    constructor(walkthroughStepsDao: WalkthroughStepDao) : this(walkthroughStepsDao, 5)

    /**
     * Kind 7 gets an empty LinkedHashMap as its source and any other kind an empty ArrayList, so
     * ProfileDataSource(7) holds a map and ProfileDataSource(3) holds a list.
     */
    constructor(kind: Int) : this(if (kind == 7) LinkedHashMap<Any, Any>() else ArrayList<Any>(), kind)

    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 8)

    suspend fun loadRestingHeartRates(start: String): List<RestingHeartRateRequestBody> {
        return (restingHeartRateDao as RestingHeartRateDao).getRestingHeartRateAfter(start)
            .map { resting ->
                val readAtString = with(DateUtils2) {
                    // Moves readAt from the space-separated pattern to one with a T separator,
                    // milliseconds and a literal Z suffix.
                    resting.readAt.reformatWithAmPm(
                        inFormat = "yyyy-MM-dd HH:mm:ss",
                        outFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    )
                }
                RestingHeartRateRequestBody(
                    readAtString,
                    resting.value,
                    resting.source,
                    resting.sessionId,
                )
            }
    }

    /**
     * kind is never read here, so every instance deletes the picture, and the source must
     * implement DeleteProfilePictureRequest.
     */
    suspend fun dispatch(): Any {
        // Kind 0 deletes the profile picture; the milestones fetch of the other kinds stands in
        // ProfileDataSourceOtherJobs.
        val service = restingHeartRateDao as DeleteProfilePictureRequest
        return service.apiCall { DeleteProfilePictureRequestCoroutine(service)() }.toEmptyResult()
    }
}
