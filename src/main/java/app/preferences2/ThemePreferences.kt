/*
 * Keeps the theme colors as one stored string map in the theme_preferences DataStore; resetting
 * the store resets only that entry, which starts as null.
 */
package app.preferences2

import android.content.Context
import app.datastore.ObjectPreferenceAsync

class ThemePreferences(oldSharedPreferences: MemberPreferences, context: Context) : AppPreferenceStore(
    "theme_preferences", context,
    PreferenceMigrationUtils.createMigrations(oldSharedPreferences, emptyList())
) {
    val themeColors = ObjectPreferenceAsync(
        context.dataStore,
        "themeColors",
        StringMapTypeToken2(),
        null
    )

    override suspend fun resetPreferences() {
        themeColors.reset()
    }
}
