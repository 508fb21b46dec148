/*
 * Answers feature-flag questions by combining remote config keys, values stored in member
 * preferences and the resolved app locale. The flags form a chain: initial calibration needs
 * bilateral, bilateral needs Loki, and Loki needs isPhoenixSupportedInEnglish, so a false anywhere
 * lower turns off everything above it. Move units read their own remote keys for Loki, shadow mode
 * and bilateral, while other units read the general keys.
 */
package app.flags

import app.preferences2.MemberPreferences
import app.qa.storage.QaPreferences
import app.remoteconfig.RemoteConfigWrapper
import com.talratix.guarda.locale.AppLocaleResolver
import storage.sharedpreferences.ext.isMindUnit
import storage.sharedpreferences.ext.isMoveUnit

/**
 * Default implementation of [FeatureToggles].
 */
class DefaultFeatureToggles(
    private val remoteConfigs: RemoteConfigWrapper,
    private val appSharedPreferences: MemberPreferences,
    private val localeManager: AppLocaleResolver,
    qaLocalStorage: QaPreferences,
) : FeatureToggles {

    override fun isPhoenixInitialCalibrationEnabled(): Boolean {
        return isPhoenixBilateralEnabled() && remoteConfigs.getBoolean("isPhoenixInitialCalibrationEnabled")
    }

    override fun isPhoenixBilateralEnabled(): Boolean {
        if (isLokiEnabled()) {
            return if (appSharedPreferences.isMoveUnit()) {
                // For Move units the bilateral key is read as a string, and toBoolean gives true
                // only for the text "true" in any letter case, so any other value turns the
                // feature off.
                appSharedPreferences.isLokiConversationEnabled &&
                        remoteConfigs.config.getString("isMovePhoenixBilateralEnabled").toBoolean()
            } else {
                appSharedPreferences.isLokiConversationEnabled
            }
        } else {
            return false
        }
    }

    override fun isLokiInShadowMode(): Boolean {
        return if (appSharedPreferences.isMoveUnit()) {
            remoteConfigs.getBoolean("isMoveLokiInShadowMode")
        } else {
            remoteConfigs.getBoolean("isLokiInShadowMode")
        }
    }

    override fun isLokiEnabled(): Boolean {
        return if (appSharedPreferences.isMoveUnit()) {
            remoteConfigs.getBoolean("isMoveLokiEnabled") &&
                    isPhoenixSupportedInEnglish()
        } else {
            remoteConfigs.getBoolean("isLokiEnabled") &&
                    isPhoenixSupportedInEnglish()
        }
    }

    override fun isPauseOnPhoenixEnabled(): Boolean {
        return remoteConfigs.getBoolean("isToShowPauseOnPhoenix") &&
                appSharedPreferences.isMindUnit()
    }

    fun isPhoenixSupportedInEnglish(): Boolean {
        return appSharedPreferences.isLokiEnabled && localeManager.resolveAppLocale().isEnglish
    }
}
