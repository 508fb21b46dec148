/*
 * Records whether the kickoff landing and the session celebration have been shown, in the
 * "kickoff_preferences" store, with both flags starting false.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync

class KickoffPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "kickoff_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = emptyList(),
            ),
    ) {
    /**
     * Each flag starts false, so a fresh install, or one where the store is cleared, treats both
     * screens as not yet shown.
     */
    val wasKickOffLandingShown =
        BooleanPreferenceAsync(
            key = "wasKickOffLandingShown",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    val wasKickOffSessionCelebrationShown =
        BooleanPreferenceAsync(
            key = "wasKickOffSessionCelebrationShown",
            dataStore = context.dataStore,
            defaultValue = false,
        )
}
