/*
 * Keeps streak state in the streak_preference DataStore, created with a migration that names no
 * keys and so never runs. Every boolean reads false and currentStreak reads 0 until written.
 * streakStore is built over the same DataStore, so its values share this store with these keys.
 */
package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.IntPreferenceAsync
import app.datastore.StreakStatusStore

class StreakPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
    "streak_preference",
    context,
    migrations = PreferenceMigrationUtils.createMigrations(
        appSharedPreferences,
        preferencesToMigrate = emptyList(),
    ),
) {

    val streakEnabled = BooleanPreferenceAsync(context.dataStore, Keys.StreakEnabled, false)

    val streakUnlocked = BooleanPreferenceAsync(context.dataStore, Keys.StreakUnlocked, false)

    val showStreaksRewardEarned = BooleanPreferenceAsync(context.dataStore, Keys.ShowStreaksRewardEarned, false)

    val showStreaksLost = BooleanPreferenceAsync(context.dataStore, Keys.ShowStreaksLost, false)

    val currentStreak = IntPreferenceAsync(context.dataStore, Keys.CurrentStreak, 0)

    val streakStore = StreakStatusStore(context.dataStore)

    val showProgramUnblockedIntro = BooleanPreferenceAsync(context.dataStore, Keys.ShowProgramUnblockedIntro, false)

    /**
     * These strings are the persisted key names; renaming one leaves existing stored values unread
     * under the new name.
     */
    private object Keys {
        const val StreakEnabled = "streakEnabled"
        const val StreakUnlocked = "streakUnlocked"
        const val ShowStreaksRewardEarned = "showStreaksRewardEarned"
        const val ShowStreaksLost = "showStreaksLost"
        const val CurrentStreak = "currentStreak"
        const val ShowProgramUnblockedIntro = "showProgramUnblockedIntro"
    }
}
