/*
 * Keeps onboarding state in the "onboarding_preferences" store: an OnboardingStore under the key
 * "onboarding", a completion flag and the current page. The migrations are given an empty key
 * list, and this store is not among those PreferencesManager resets.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.OnboardingStore
import app.datastore.StringPreferenceAsync

class OnboardingPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "onboarding_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = emptyList(),
            ),
    ) {
    /**
     * Takes the dataStore and the key "onboarding"; the key must not collide with the other keys
     * in this store.
     */
    val onboarding =
        OnboardingStore(
            dataStore = context.dataStore,
            key = "onboarding",
        )
    val isOnboardingCompleted =
        BooleanPreferenceAsync(
            key = "isOnboardingCompleted",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    /**
     * Defaults to an empty string when no page has been saved.
     */
    val currentOnboardingPage =
        StringPreferenceAsync(
            key = "currentOnboardingPageKey",
            dataStore = context.dataStore,
            defaultValue = "",
        )
}
