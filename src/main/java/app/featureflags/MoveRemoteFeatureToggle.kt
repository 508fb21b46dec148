/*
 * A read-only contract for the Move unit's remote flags: callers read booleans and nullable
 * strings and never set them.
 */
package app.featureflags

/** The Move unit's remote feature flags (implemented by MoveFeatureFlags over remote config). */
interface MoveRemoteFeatureToggle {
    val isOnboardingEnabled: Boolean
    /**
     * onboardingAbTest and mBandMinForceUpdateVersion are the only nullable values in this
     * contract, so callers need a fallback when either is null.
     */
    val onboardingAbTest: String?
    val isPriroVelEnabled: Boolean
    val isPgicBeforeSessionEnabled: Boolean
    val isPgicCloseAfterSessionEnabled: Boolean
    val isPgicBeforeFeedbackEnabled: Boolean
    val isPgicAfterUnplannedActivityEnabled: Boolean
    val isPgicAfterStepGoalEnabled: Boolean
    val isMBandIntegrationEnabled: Boolean
    val mBandMinForceUpdateVersion: String?
    val isWearableNotificationEnabled: Boolean
    val isKickOffLandingPageEnabled: Boolean
    /**
     * Unlike its neighbours this flag is a function, so it is read with a call rather than a
     * property access.
     */
    fun isThirtySecondRestOnTracksEnabled(): Boolean
    val isPgicNpsInSessionFlowEnabled: Boolean
    val isNpsOnSessionFlowEnabled: Boolean
    val isStarSystemEnabled: Boolean
    val isFitbitIntegrationEnabled: Boolean
    val isNewActivationEnabled: Boolean
    val isStreaksEnabled: Boolean
    val isLowTouchActivitiesEnabled: Boolean
}
