/*
 * Decides whether the Health Connect setup is shown and whether Health Connect joins the pairing
 * flow. It uses two preferences, the provider's install status and the granted read permissions.
 * The enabled and seen preference flows are combined, and each pair of values passes through
 * isToShowHealthSetup, which marks the setup seen whenever it answers false for a pending setup.
 */
package app.wearable.healthsetup

import app.healthconnect.HealthConnectAuthenticator
import app.healthconnect.setup.SetupSeenUseCase
import app.preferences2.HealthPreferences
import kotlinx.coroutines.flow.combine

class HealthConnectConditions(
    private val healthConnectAuthenticator: HealthConnectAuthenticator,
    private val healthPreferences: HealthPreferences,
    private val pairingRepository: SetupSeenUseCase,
) {
    /**
     * Read once at construction, so installing the provider later is not seen by this instance.
     */
    private val healthConnectInstalled = healthConnectAuthenticator.isHealthConnectInstalled()

    /**
     * The setup is pending while the setting is on, and blocked once it has been seen.
     */
    val isShowHealthConnectPendingOperationFlow by lazy {
        // Each new value from either preference reruns the decision, and that may call
        // markSetupSeen.
        combine(
            healthPreferences.healthConnectionSetupEnabled.asFlow(),
            healthPreferences.healthConnectionSetupSeen.asFlow(),
            PendingOperationCombiner()
        )
    }

    suspend fun isToAddHealthConnectToPairingFlow() =
        healthPreferences.healthConnectionSetupEnabled.get() &&
            healthConnectInstalled &&
            !healthConnectAuthenticator.hasAnyPermissions()

    /**
     * For example, pending with no provider marks the setup seen and gives false. Pending with the
     * provider but no read grant gives true, and pending with a grant marks it seen and gives
     * false.
     */
    suspend fun isToShowHealthSetup(pendingSetup: Boolean): Boolean =
        when {
            pendingSetup && !healthConnectInstalled -> {
                pairingRepository.markSetupSeen()

                false
            }

            !pendingSetup -> false
            !healthConnectAuthenticator.hasAnyPermissions() -> true
            else -> {
                pairingRepository.markSetupSeen()

                false
            }
        }

    // Turns the two combined flags into the decision whether the health setup is shown
    inner class PendingOperationCombiner : suspend (Boolean, Boolean) -> Boolean {
        /**
         * Enabled true and seen false make the setup pending. Any seen value of true makes it not
         * pending, which gives false.
         */
        override suspend fun invoke(
            pendingAssessment: Boolean,
            setupBlocked: Boolean,
        ): Boolean = isToShowHealthSetup(pendingAssessment && !setupBlocked)
    }
}
