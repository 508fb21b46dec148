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
import app.pickup.SchedulePickupAddress
import app.pickup.SchedulePickupAddressResponse
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.schedule.pickup.SchedulePickupAddressServiceCodeProvider
import temperature.TemperatureReading
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

// One class for several data sources: [kind] tells which dependency [delegate] holds.
class HealthDataRepository(val delegate: Any, val kind: Int) {

    /**
     * Kind 4 goes with getLightAls and getLightUv, the two methods that cast delegate to
     * DataAccess.
     */
    constructor(lightDao: DataAccess) : this(lightDao, 4)

    /**
     * Needs a DataQueries delegate (kind 6); any other delegate throws ClassCastException here.
     * The quoted 'Z' in the second pattern is literal text, so it causes no zone shift; the offset
     * travels separately in utcOffset.
     */
    suspend fun getBodyTemperatures(
        bodyRegion: String,
    ): List<TemperatureReading> = (delegate as DataQueries).queryByName(bodyRegion).map {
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
     * Same mapping as getBodyTemperatures, but reads through queryAllByName instead of
     * queryByName.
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

    suspend fun getLightAls(
        informationPoint: String,
    ): List<AlsData> = (delegate as DataAccess).fetchAlsEntries(informationPoint).map {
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

    suspend fun getLightUv(informationPoint: String): List<UvData> =
        (delegate as DataAccess).fetchUvEntries(informationPoint).map {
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

    /**
     * Needs a SchedulePickupAddressServiceCodeProvider delegate. A null payload yields
     * ApiResultFallback, and an API error is translated by ErrorMapper from its code and message.
     */
    suspend fun getSessionDetails(): Result2<SchedulePickupAddress> {
        val service = delegate as SchedulePickupAddressServiceCodeProvider
        return when (val result = service.apiCall { service.getSchedulePickupAddress() }) {
            is ApiResult.Success -> result.value?.let { data ->
                try {
                    // The cast is inside the try, so a payload of another type is logged and
                    // returned as MappingFailure instead of being thrown.
                    val response = data as SchedulePickupAddressResponse
                    Result2.Success(
                        SchedulePickupAddress(
                            response.address,
                            response.city,
                            response.postalCode,
                            response.country
                        )
                    )
                } catch (e: Exception) {
                    EventLogger.log(getLogger(), "failed to map result: $e", e)
                    MappingFailure
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    /**
     * Needs a FenriTixDetailsDao delegate (kind 0). moodBefore is always serialized; a null
     * moodAfter or activityPerformed is stored as null.
     */
    suspend fun saveFenriTixDetails(fenriTixDetails: FenriTixDetails) {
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
     * No secondary constructor gives kind 7. It expects a String delegate, which then becomes the
     * text form.
     */
    override fun toString(): String = when (kind) {
        7 -> delegate as String
        else -> super.toString()
    }

    constructor(fenriTixDetailsDao: FenriTixDetailsDao) : this(fenriTixDetailsDao, 0)

    constructor(favoriteDao: FavoriteDao) : this(favoriteDao, 5)

    constructor(temperatureDao: DataQueries) : this(temperatureDao, 6)
}
