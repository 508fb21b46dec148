package app.mind.session

import app.activity3.FenriTixDetails
import app.ext.toJson
import app.fenritix.FenriTixDetailsDao
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity
import storage.favorites.FavoriteDao

// One class for several data sources: [kind] tells which dependency [delegate] holds. The kinds R8
// merged in from other jobs (temperatures, light, favourites) are in HealthDataRepositoryOtherJobs.
class HealthDataRepository(val delegate: Any, val kind: Int) {

    /**
     * Needs a FenriTixDetailsDao delegate (kind 0): the session's details replace the kept ones.
     */
    suspend fun saveFenriTixDetails(fenriTixDetails: FenriTixDetails) {
        (delegate as FenriTixDetailsDao).insertOrUpdateFenriTixDetails(
            FenriTixDetailsEntity(
                fenriTixDetails.sessionUuid,
                fenriTixDetails.activityDetails.toJson(),
                fenriTixDetails.activityPerformed?.name,
                fenriTixDetails.userName,
                fenriTixDetails.moodPulse?.toJson(),
                fenriTixDetails.moodPulseBefore,
                fenriTixDetails.moodPulseAfter,
                fenriTixDetails.realActivityDuration,
                fenriTixDetails.orderNumber,
                fenriTixDetails.isTimerSessionOnGoing,
                fenriTixDetails.isAudioChat
            )
        )
    }

    /**
     * No secondary constructor gives kind 7. It expects a String delegate, which then becomes the
     * text form.
     */
    override fun toString(): String = when (kind) {
        7 -> delegate as String
        else -> super.toString()
    }

    /** Needs a FavoriteDao delegate (kind 5): the favourite sessions kept (the workout favourite button reads them). */
    val dao: FavoriteDao get() = delegate as FavoriteDao

    constructor(fenriTixDetailsDao: FenriTixDetailsDao) : this(fenriTixDetailsDao, 0)

    constructor(favoriteDao: FavoriteDao) : this(favoriteDao, 5)
}
