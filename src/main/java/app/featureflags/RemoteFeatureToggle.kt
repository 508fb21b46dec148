/*
 * A read-only contract for the app-wide remote flags; implementers provide the values and callers
 * only read them.
 */
package app.featureflags

/** The remote feature flags of the app (implemented by FeatureFlags over remote config). */
interface RemoteFeatureToggle {
    val isSessionRemindersEnabled: Boolean
    val isLoginOnDtEnabled: Boolean
    val isSessionDetailsEnabled: Boolean
    val isNextSessionDetailsEnabled: Boolean
    val isDebugApiTrackingEnabled: Boolean
    val isSchedulePickupEnabled: Boolean
    val isGamificationEnabled: Boolean
    val isActivationMiniJourneyEnabled: Boolean
    val isBririRoEnabled: Boolean
    val isAcademyAudioSearchEnabled: Boolean
    val isAmjPtStepWithVideoEnabled: Boolean
    val isMaPopupDismissible: Boolean
    /**
     * groundingMomentVideoUrl and npsPrivacyTipCopy are the only nullable values here, so callers
     * need a fallback when either is null.
     */
    val groundingMomentVideoUrl: String?
    val npsPrivacyTipCopy: String?
    val isSessionHistoryEnabled: Boolean
    val isGetStartedEnabled: Boolean
}
