/*
 * Holds precision-of-care values in the precision_of_care_preferences DataStore. Its migration
 * list names no keys, so nothing is copied from member preferences.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.OnboardingStore

class PrecisionOfCarePreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
    "precision_of_care_preferences",
    context,
    migrations = PreferenceMigrationUtils.createMigrations(
        appSharedPreferences,
        preferencesToMigrate = emptyList(),
    ),
) {
    val precisionOfCareOnboarding = OnboardingStore(context.dataStore, Keys.precisionOfCareOnboarding)

    /**
     * Reads false until something writes it. It is stored under its own key, separate from the key
     * given to precisionOfCareOnboarding.
     */
    val isPrecisionOfCareOnboardingCompleted = BooleanPreferenceAsync(context.dataStore, Keys.isPrecisionOfCareOnboardingCompleted, false)

    private object Keys {
        const val isPrecisionOfCareOnboardingCompleted = "isPrecisionOfCareOnboardingCompleted"
        const val precisionOfCareOnboarding = "precisionOfCareOnboarding"
    }
}
