package app.preferences2

import android.content.Context
import app.datastore.StringPreferenceAsync

/**
 * Values kept in renravo_preference with no migration. All three values are strings that read
 * "" when unset, including the session count.
 */
class RenravoPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
    "renravo_preference",
    context,
    migrations = PreferenceMigrationUtils.createMigrations(
        appSharedPreferences,
        preferencesToMigrate = emptyList(),
    ),
) {
    /**
     * The number of sessions from which a mini renravo is triggered
     */
    val zenraLorSessionsToTrigger = StringPreferenceAsync(context.dataStore, Keys.ZenraLorSessionsToTrigger, "")

    /**
     * Token for mini renravo
     */
    val zenraLorToken = StringPreferenceAsync(context.dataStore, Keys.ZenraLorToken, "")

    /**
     * The injury area for mini renravo
     */
    val injuryArea = StringPreferenceAsync(context.dataStore, Keys.InjuryArea, "")

    /**
     * Persisted key names; renaming one orphans its stored value.
     */
    private object Keys {
        const val InjuryArea = "injuryArea"
        const val ZenraLorSessionsToTrigger = "zenraLorSessionsToTrigger"
        const val ZenraLorToken = "zenraLorToken"
    }
}
