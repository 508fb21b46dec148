/*
 * Keeps one flag, isDownloadAppEnabled, in the "mind_preferences" store; it reads false until set,
 * and the migrations are given an empty key list.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync

class MindPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "mind_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = emptyList(),
            ),
    ) {
    val isDownloadAppEnabled: BooleanPreferenceAsync =
        BooleanPreferenceAsync(
            key = "isDownloadAppEnabled",
            dataStore = context.dataStore,
            defaultValue = false,
        )
}
