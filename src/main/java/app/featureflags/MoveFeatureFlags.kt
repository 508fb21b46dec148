/*
 * Exposes Move-specific toggles, each read from the RemoteConfigWrapper on every access, with no
 * caching here. Most keys add a "Move" prefix that the property names lack. Some keys do not
 * follow that pattern, so each key must be checked rather than inferred. Only onboardingAbTest
 * normalises its value; mBandMinForceUpdateVersion returns the raw string. One toggle is a
 * function, not a property, but it reads the config in the same way.
 */
package app.featureflags

import app.qa.storage.QaPreferences
import app.remoteconfig.RemoteConfigWrapper

class MoveFeatureFlags(
    private val config: RemoteConfigWrapper,
    qaPreferences: QaPreferences,
) : MoveRemoteFeatureToggle {

    override val isOnboardingEnabled: Boolean
        get() = config.getBoolean("isMoveOnboardingEnabled")

    override val onboardingAbTest: String?
        get() {
            // The raw value may be null, empty or whitespace.
            val value = config.getString("MoveOnboardingABTest")
            // Blank values collapse to null: "  " becomes null and "B" stays "B". Callers
            // therefore need only a null check to tell whether a test variant is set.
            return if (value.isNullOrBlank()) null else value
        }

    override val isPriroVelEnabled: Boolean
        get() = config.getBoolean("isMovePriroVelEnabled")

    override val isPgicBeforeSessionEnabled: Boolean
        get() = config.getBoolean("isMovePGICBeforeSessionEnabled")

    override val isPgicCloseAfterSessionEnabled: Boolean
        get() = config.getBoolean("isMovePGICCloseAfterSessionEnabled")

    override val isPgicBeforeFeedbackEnabled: Boolean
        get() = config.getBoolean("isMovePGICBeforeFeedbackEnabled")

    override val isPgicAfterUnplannedActivityEnabled: Boolean
        get() = config.getBoolean("isMovePGICAfterUnplannedActivityEnabled")

    override val isPgicAfterStepGoalEnabled: Boolean
        get() = config.getBoolean("isMovePGICAfterStepGoalEnabled")

    override val isMBandIntegrationEnabled: Boolean
        get() = config.getBoolean("isMoveMBandIntegrationEnabled")

    /**
     * Unlike onboardingAbTest, a blank string is not turned into null here.
     */
    override val mBandMinForceUpdateVersion: String?
        get() = config.getString("MBandMinForceUpdateVersion")

    override val isWearableNotificationEnabled: Boolean
        get() = config.getBoolean("isMoveWearableNotificationEnabled")

    override val isKickOffLandingPageEnabled: Boolean
        get() = config.getBoolean("isMoveKickOffLandingPageEnabled")

    /**
     * This is declared as a function rather than a property, yet it still queries config on each
     * call.
     */
    override fun isThirtySecondRestOnTracksEnabled(): Boolean = config.getBoolean("isMoveThirtySecondRestOnTracksEnabled")

    /**
     * The key has no "Move" prefix and writes "PGIC" and "NPS" in capitals.
     */
    override val isPgicNpsInSessionFlowEnabled: Boolean
        get() = config.getBoolean("isPGICNPSInSessionFlow")

    override val isNpsOnSessionFlowEnabled: Boolean
        get() = config.getBoolean("isMoveNPSOnSessionFlow")

    override val isStarSystemEnabled: Boolean
        get() = config.getBoolean("isMoveStarSystemEnabled")

    /**
     * This key alone equals the property name, with no "Move" prefix.
     */
    override val isFitbitIntegrationEnabled: Boolean
        get() = config.getBoolean("isFitbitIntegrationEnabled")

    override val isNewActivationEnabled: Boolean
        get() = config.getBoolean("isMoveNewActivation")

    override val isStreaksEnabled: Boolean
        get() = config.getBoolean("isMoveStreaksEnabled")

    override val isLowTouchActivitiesEnabled: Boolean
        get() = config.getBoolean("isMoveLowTouchActivitiesEnabled")
}
