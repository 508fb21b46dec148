// Not built: the kinds R8 merged into HealthDataRepository from other jobs (light, temperatures,
// favourites), moved out unchanged; their types (DataAccess, DataQueries, FavoriteDao, TemperatureReading's
// readings) stand nowhere in the tree. The save of the mind session's details stays in HealthDataRepository.
package app.mind.session

import api.ApiResult
import app.activity3.FenriTixDetails
import app.booking.slot.DateUtils2
import app.chipper2.EventLogger
import app.data.dao.DataQueries
import app.data.dao2.DataAccess
import app.ext.getLogger
import app.ext.toJson2
import storage.favorites.FavoriteDao
import app.health.sensor.AlsData
import app.health.sensor.UvData
import app.fenritix.FenriTixDetailsDao
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import temperature.TemperatureReading
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

/**
 * Each method casts delegate to the DAO it reads, so the instance must have been built with that
 * DAO or the cast throws ClassCastException; kind only records which constructor ran.
 */
class HealthDataRepositoryOtherJobs(val delegate: Any, val kind: Int) {

    /**
     * A DataAccess delegate gets kind 4 and serves getLightAls and getLightUv.
     */
    constructor(lightDao: DataAccess) : this(lightDao, 4)

    /**
     * Reads the temperature rows matching bodyRegion through DataQueries.queryByName, keeping
     * their order.
     */
    suspend fun getBodyTemperatures(
        bodyRegion: String,
    ): List<TemperatureReading> = (delegate as DataQueries).queryByName(bodyRegion).map {
        // readAt is passed to DateUtils2.reformatWithAmPm with the plain "yyyy-MM-dd HH:mm:ss"
        // pattern and the ISO 'Z' pattern; offset, value and source are copied across in
        // constructor order.
        TemperatureReading(
            DateUtils2.reformatWithAmPm(
                it.readAt,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ),
            it.utcOffset,
            it.value,
            it.source,
        )
    }

    /**
     * Same mapping as getBodyTemperatures, but the rows come from queryAllByName, so only the
     * query decides which rows are returned.
     */
    suspend fun getAmbientTemperatures(
        informationPoint: String,
    ): List<TemperatureReading> = (delegate as DataQueries).queryAllByName(informationPoint).map {
        TemperatureReading(
            DateUtils2.reformatWithAmPm(
                it.readAt,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ),
            it.utcOffset,
            it.value,
            it.source,
        )
    }

    /**
     * Needs the DataAccess delegate of kind 4; each ambient light row becomes an AlsData.
     */
    suspend fun getLightAls(
        informationPoint: String,
    ): List<AlsData> = (delegate as DataAccess).fetchAlsEntries(informationPoint).map {
        // The stored als value is turned into an Int with toInt before the timestamp is
        // reformatted like the temperature rows.
        AlsData(
            it.als.toInt(),
            DateUtils2.reformatWithAmPm(
                it.readAt,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ),
            it.utcOffset,
            it.source,
        )
    }

    /**
     * Like getLightAls, reading fetchUvEntries from the same DataAccess delegate.
     */
    suspend fun getLightUv(informationPoint: String): List<UvData> =
        (delegate as DataAccess).fetchUvEntries(informationPoint).map {
            // The uv value is turned into an Int the same way als is.
            UvData(
                it.uv.toInt(),
                DateUtils2.reformatWithAmPm(
                    it.readAt,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ),
                it.utcOffset,
                it.source,
            )
        }

    /** The original save of the details (kind 0), mapping fields of another version of FenriTixDetails. */
    /**
     * Needs a FenriTixDetailsDao delegate (kind 0). moodBefore is always serialized; a null
     * moodAfter or activityPerformed is stored as null.
     */
    suspend fun saveFenriTixDetailsOtherVersion(fenriTixDetails: FenriTixDetails) {
        (delegate as FenriTixDetailsDao).insert(
            FenriTixDetailsEntity(
                fenriTixDetails.id,
                fenriTixDetails.moodBefore.toJson2(),
                fenriTixDetails.activityPerformed?.name,
                fenriTixDetails.activityDescription,
                fenriTixDetails.moodAfter?.toJson2(),
                fenriTixDetails.startedAt,
                fenriTixDetails.finishedAt,
                fenriTixDetails.utcOffset,
                fenriTixDetails.contentId,
                fenriTixDetails.programId,
                fenriTixDetails.sessionNumber
            )
        )
    }

    /**
     * A FavoriteDao delegate gets kind 5.
     */
    constructor(favoriteDao: FavoriteDao) : this(favoriteDao, 5)

    /**
     * A DataQueries delegate gets kind 6 and serves both temperature readers.
     */
    constructor(temperatureDao: DataQueries) : this(temperatureDao, 6)
}
