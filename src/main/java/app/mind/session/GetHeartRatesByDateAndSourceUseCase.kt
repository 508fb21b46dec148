package app.mind.session

import app.booking.slot.DateUtils2.parseUtcDate
import app.booking.slot.DateUtils2.parseZoneOffset
import app.heartrate2.HeartRateDao
import app.wearable.data.HeartRateData
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.domain.wearable.findDataSource
import com.talratix.guarda.wearable.common.domain.HeartRateSource

/**
 * The stored heart rates read after [since] ("yyyy-MM-dd HH:mm:ss") from the given sources, oldest
 * first; a row whose time does not parse is left out.
 */
class GetHeartRatesByDateAndSourceUseCase(
    private val heartRateDao: HeartRateDao
) {
    suspend operator fun invoke(since: String, sources: List<DataSource>): List<HeartRateData> =
        heartRateDao.getReadingsAfterForDataSources(since, ArrayList(sources.map { it.id }))
            .mapNotNull { entity ->
                HeartRateData(
                    date = entity.readAt.parseUtcDate("yyyy-MM-dd HH:mm:ss") ?: return@mapNotNull null,
                    read = entity.read,
                    source = HeartRateSource.fromValue(entity.source),
                    dataSource = findDataSource(entity.dataSource),
                    zoneOffset = entity.utcOffset?.parseZoneOffset()
                )
            }
}
