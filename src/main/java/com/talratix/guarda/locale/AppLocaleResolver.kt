/*
 * Chooses the AppLocale from the stored app language, else the device default, and exposes it as a
 * tag or a java.util.Locale. Each getter resolves afresh, so results follow the preference at call
 * time.
 */
package com.talratix.guarda.locale

import app.preferences2.MemberPreferences as AppSharedPreferences
import java.util.Locale

class AppLocaleResolver(val appSharedPreferences: AppSharedPreferences) {

    /**
     * A non-empty stored language wins via fromCode. Otherwise language and country must both
     * match, so a device set to en-AU gets EN_US.
     */
    fun resolveAppLocale(): AppLocale {
        val currentAppLanguage = appSharedPreferences.currentAppLanguage
        return if (currentAppLanguage.isNotEmpty()) {
            AppLocale.fromCode(currentAppLanguage)
        } else {
            val deviceLocale = Locale.getDefault()
            AppLocale.entries.firstOrNull { appLocale ->
                appLocale.language == deviceLocale.language && appLocale.country.equals(deviceLocale.country, ignoreCase = true)
            } ?: AppLocale.EN_US
        }
    }

    fun getLanguageWithCountry(): String = resolveAppLocale().languageWithCountry

    fun toLocale(): Locale {
        val appLocale = resolveAppLocale()
        // FR_CA yields Locale("fr", "ca"); Locale itself uppercases the country.
        return Locale(appLocale.language, appLocale.country)
    }
}
