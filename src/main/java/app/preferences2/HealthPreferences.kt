/*
 * Holds the health-connection setup flags and a permission-request counter in the
 * "health_preferences" store, with the shared member-preference migrations given an empty key
 * list. The class declares no reset override and is not among the stores PreferencesManager
 * resets.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.IntPreferenceAsync

class HealthPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "health_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = emptyList(),
            ),
    ) {
    val healthConnectionSetupEnabled =
        BooleanPreferenceAsync(
            key = "healthConnectionSetupEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )
    val healthConnectionSetupSeen =
        BooleanPreferenceAsync(
            key = "healthConnectionSetupSeen",
            dataStore = context.dataStore,
            defaultValue = false,
        )

    /**
     * A count that starts at 0; its key is in snake_case, unlike the others, so the spelling must
     * be kept exactly for existing values to be found.
     */
    val healthConnectPermissionRequests =
        IntPreferenceAsync(
            key = "health_connect_permission_requests",
            dataStore = context.dataStore,
            defaultValue = 0,
        )
}
