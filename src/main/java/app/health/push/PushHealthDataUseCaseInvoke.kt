package app.health.push

import app.cv.session.parseTimestampOrNow
import app.result.Result2
import com.talratix.guarda.domain.member.MemberUnitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Runs health uploads for one member unit type, starting from the anchors fetched for that type.
 */
class PushHealthDataUseCaseInvoke(
    private val useCases: HealthUseCases,
    private val unitType: MemberUnitType
) {
    /**
     * Uploads launch in the caller's scope, so they may run concurrently; any fetch result other
     * than Success returns with nothing launched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (val result = useCases.getHealthAnchors.fetchMemberUnit(unitType)) {
            is Result2.Success -> {
                result.data.let { anchors ->
                    // One upload job per anchor, all awaited together at the end.
                    val jobs = mutableListOf<Job>()

                    // The uploads of the other kinds wait for their loads and calls (README).
                    anchors?.heartRate.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.heartRateUpdate(unitType, it) } }
                    // Each kind launches only when parseTimestampOrNow gives a non-null value,
                    // which is then passed to its update.
                    anchors?.steps.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.updateSteps(unitType, it) } }
                    // Resting heart rate is passed only the timestamp, without the unit type.
                    anchors?.restingHeartRate.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.restingHeartRateUpdate(it) } }

                    // Suspends until every launched upload ends; with no jobs it returns at once.
                    jobs.joinAll()
                }
            }
            else -> return
        }
    }
}
