package app.health.push

import app.mind.session.WearableRepository
import com.talratix.guarda.domain.member.MemberUnitType
import kotlinx.coroutines.coroutineScope

/**
 * Groups the health push use cases so callers take one dependency. It holds no logic of its own
 * beyond handing them to the push (PushHealthDataUseCaseInvoke).
 */
class HealthUseCases(
    val getHealthAnchors: WearableRepository,
    val updateSteps: UpdateStepsUseCase,
    val heartRateUpdate: UpdateHeartRateUseCase,
    val restingHeartRateUpdate: RestingHeartRateUpdateUseCase,
) {
    /** Uploads what is stored since each of the backend's anchors; returns once every upload ends. */
    suspend fun pushHealthData(unitType: MemberUnitType) =
        coroutineScope { PushHealthDataUseCaseInvoke(this@HealthUseCases, unitType)(this) }
}
