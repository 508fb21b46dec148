package app.health.push

import app.cv.session.parseTimestampOrNow
import app.loki.ui2.awaitAllJobs
import app.result.Result2
import com.talratix.guarda.domain.member.MemberUnitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PushHealthDataUseCaseInvoke(
    private val useCases: HealthUseCases,
    private val unitType: MemberUnitType
) {
    /**
     * Jobs run in the caller's scope, not a child scope, but this call still suspends until all of
     * them finish.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any non-success result returns without launching an upload.
        when (val result = useCases.getHealthAnchors.fetchMemberUnit(unitType)) {
            is Result2.Success -> {
                // The anchors object itself may be null, so every field is read with a safe call.
                result.data.let { anchors ->
                    // One upload job per anchor, all awaited together at the end.
                    val jobs = mutableListOf<Job>()

                    // These nine uploads are launched only when the parsed value is non-null;
                    // otherwise that type is skipped.
                    anchors?.heartRate.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.heartRateUpdate(unitType, it) } }
                    anchors?.sleep.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.updateSleep(unitType, it) } }
                    anchors?.steps.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.updateSteps(unitType, it) } }
                    anchors?.activity.parseTimestampOrNow()
                        ?.also { jobs += scope.launch { useCases.activityUpdate(it) } }
                    anchors?.restingHeartRate.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.restingHeartRateUpdate(it) } }
                    anchors?.bodyMass.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.bodyMassUpdate(it) } }
                    anchors?.distanceWalkingRunning.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.distanceUpdate(it) } }
                    anchors?.mindfulness.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.mindfulnessUpdate(it) } }
                    anchors?.caloriesBurned.parseTimestampOrNow()?.also { jobs += scope.launch { useCases.caloriesUpdate(it) } }
                    // Unlike the anchors above, the four jobs from here on are always launched and
                    // may receive null values. Body and ambient temperature share one job, as do
                    // UV and ambient light.
                    val bodyTemperature = anchors?.bodyTemperature.parseTimestampOrNow()
                    val ambientTemperature = anchors?.ambientTemperature.parseTimestampOrNow()
                    jobs += scope.launch {
                        useCases.updateTemperatures(bodyTemperature, ambientTemperature)
                    }
                    val uvLight = anchors?.uvLight.parseTimestampOrNow()
                    val ambientLight = anchors?.ambientLight.parseTimestampOrNow()
                    jobs += scope.launch {
                        useCases.lightUpdate(uvLight, ambientLight)
                    }
                    val notifications = anchors?.notifications.parseTimestampOrNow()
                    jobs += scope.launch {
                        useCases.bandNotificationUpdate(notifications)
                    }

                    val accAlgo = anchors?.accAlgo.parseTimestampOrNow()
                    jobs += scope.launch {
                        useCases.alroRaUpdate(accAlgo)
                    }

                    jobs.awaitAllJobs()
                }
            }
            else -> return
        }
    }
}
