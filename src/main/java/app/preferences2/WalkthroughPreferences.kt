/*
 * Holds two walkthrough flags, whether to load it and whether to show it, in the
 * walkthrough_preferences DataStore, each defaulting to false.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync

class WalkthroughPreferences(oldPreferences: MemberPreferences, context: Context) : AppPreferenceStore(
    "walkthrough_preferences", context,
    PreferenceMigrationUtils.createMigrations(oldPreferences, emptyList())
) {
    val loadWalkthroughPreference = BooleanPreferenceAsync(
        context.dataStore,
        "isToLoadWalkthrough",
        false
    )

    val showWalkthroughPreference = BooleanPreferenceAsync(
        context.dataStore,
        "isToShowWalkthrough",
        false
    )

    /**
     * Both flags are reset here, so a new preference added to this class needs its own reset call
     * too.
     */
    override suspend fun resetPreferences() {
        loadWalkthroughPreference.reset()
        showWalkthroughPreference.reset()
    }
}
