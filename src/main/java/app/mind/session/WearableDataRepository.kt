package app.mind.session

import app.heartrate.model.toHeartRateModels
import app.heartrate2.HeartRateDao
import app.fenritix.MindDayDao
import app.result.Result2
import com.talratix.guarda.domain.wearable.DataSource

/**
 * The heart-rate half of what R8 had merged into WearableRepository (each method expects its own
 * dependency in [delegate]; the health anchors' stand there). Its mapper does not compile yet, so
 * this stays out of the build.
 */
class WearableDataRepository {

    val delegate: Any

    /**
     * Needs a HeartRateDao delegate. An empty dataSources list means no source filter, so every
     * reading for associatedId is returned.
     */
    suspend fun getHeartRates(
        associatedId: String,
        dataSources: List<DataSource>
    ) = (delegate as HeartRateDao).let { heartRateDao ->
        if (dataSources.isEmpty()) {
            heartRateDao
                .getByAssociatedIdOnce(associatedId).toHeartRateModels()
        } else {
            heartRateDao
                .getReadingsAfterForDataSources(
                    associatedId,
                    dataSources.map { it.id }
                ).toHeartRateModels()
        }
    }

    constructor(mindDayDao: MindDayDao) {
        delegate = mindDayDao
    }

    constructor(heartRateDao: HeartRateDao) {
        delegate = heartRateDao
    }
}
