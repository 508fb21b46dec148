/*
 * Exposes remote feature toggles as getters that query the RemoteConfigWrapper on each access, so
 * nothing is cached in this class. Every read takes effect at call time with whatever value the
 * wrapper returns. Keys usually match the property name, but several differ in casing or wording.
 * Renaming a property therefore never renames its remote key. The two string-valued entries come
 * back nullable.
 */
package app.featureflags

import app.remoteconfig.RemoteConfigWrapper

class FeatureFlags(
    private val remoteConfigs: RemoteConfigWrapper,
) : RemoteFeatureToggle {

    override val isSessionRemindersEnabled: Boolean
        get() = remoteConfigs.getBoolean("isSessionRemindersEnabled")

    /**
     * The key spells "DT" in capitals, unlike the property's "Dt", so the key must keep that exact
     * casing.
     */
    override val isLoginOnDtEnabled: Boolean
        get() = remoteConfigs.getBoolean("isLoginOnDTEnabled")

    override val isSessionDetailsEnabled: Boolean
        get() = remoteConfigs.getBoolean("isSessionDetailsEnabled")

    override val isNextSessionDetailsEnabled: Boolean
        get() = remoteConfigs.getBoolean("isNextSessionDetailsEnabled")

    /**
     * The key has no "is" prefix and writes "API" in capitals, so it cannot be derived from the
     * property name.
     */
    override val isDebugApiTrackingEnabled: Boolean
        get() = remoteConfigs.getBoolean("debugAPITrackingEnabled")

    override val isSchedulePickupEnabled: Boolean
        get() = remoteConfigs.getBoolean("isSchedulePickupEnabled")

    override val isGamificationEnabled: Boolean
        get() = remoteConfigs.getBoolean("isGamificationEnabled")

    override val isActivationMiniJourneyEnabled: Boolean
        get() = remoteConfigs.getBoolean("isActivationMiniJourneyEnabled")

    override val isBririRoEnabled: Boolean
        get() = remoteConfigs.getBoolean("isBririRoEnabled")

    /**
     * The key ends in "On" rather than "Enabled", so the remote key and the property name differ.
     */
    override val isAcademyAudioSearchEnabled: Boolean
        get() = remoteConfigs.getBoolean("isAcademyAudioSearchOn")

    /**
     * The key drops the "Enabled" suffix and writes "PT" in capitals.
     */
    override val isAmjPtStepWithVideoEnabled: Boolean
        get() = remoteConfigs.getBoolean("isAmjPTStepWithVideo")

    override val isMaPopupDismissible: Boolean
        get() = remoteConfigs.getBoolean("isMAPopupDismissible")

    /**
     * The string is returned as given by the wrapper; a null or blank value is passed through
     * unchanged.
     */
    override val groundingMomentVideoUrl: String?
        get() = remoteConfigs.getString("groundingMomentVideoUrl")

    override val npsPrivacyTipCopy: String?
        get() = remoteConfigs.getString("npsPrivacyTipCopy")

    override val isSessionHistoryEnabled: Boolean
        get() = remoteConfigs.getBoolean("isSessionHistoryEnabled")

    /** The key follows the other flags' keys (the property's name); the remote side's key is not in the tree. */
    override val isGetStartedEnabled: Boolean
        get() = remoteConfigs.getBoolean("isGetStartedEnabled")

    /** Whether the chat socket (WebSocketIOImpl) reports its transport errors as chat events. */
    val isChatEventsEnabled: Boolean
        get() = remoteConfigs.getBoolean("isChatEventsEnabled")
}
