package app.onboarding.logic

import app.booking.slot.DateUtils2.parseUtcDate
import app.booking.slot.DateUtils2.parseZoneOffset
import app.storage.steps.StepsDao
import app.wearable.data.StepData
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.domain.wearable.findDataSource

/**
 * The stored steps that end after [since] ("yyyy-MM-dd HH:mm:ss") from the given sources, oldest
 * first; a row whose times or source do not parse is left out.
 */
class GetStepsByDateAndSourceUseCase(
    private val stepsDao: StepsDao
) {
    suspend operator fun invoke(since: String, sources: List<DataSource>): List<StepData> =
        stepsDao.getStepsAfterFromSources(since, sources.map { it.id })
            .mapNotNull { entity ->
                StepData(
                    startAt = entity.startAt.parseUtcDate("yyyy-MM-dd HH:mm:ss") ?: return@mapNotNull null,
                    endAt = entity.endAt.parseUtcDate("yyyy-MM-dd HH:mm:ss") ?: return@mapNotNull null,
                    steps = entity.steps,
                    dataSource = findDataSource(entity.dataSource) ?: return@mapNotNull null,
                    zoneOffset = entity.utcOffset?.parseZoneOffset()
                )
            }
}
