package app.preferences2

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.LongPreference2
import app.datastore.StringPreferenceAsync

/**
 * Move-related values kept in the move_preferences file. fromMigration is empty, so nothing is
 * ever copied from the shared store.
 */
class MovePreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
    "move_preferences",
    context,
    migrations = PreferenceMigrationUtils.createMigrations(
        appSharedPreferences,
        preferencesToMigrate = emptyList(),
    ),
) {
    /**
     * Flow of the origin of the current session
     */
    val sessionFlowOrigin = StringPreferenceAsync(context.dataStore, Keys.SessionFlowOrigin, "")

    /**
     * Reads 0L until a date has been written.
     */
    val latestStepGoalAchievedNotifyDate =
        LongPreference2(context.dataStore, Keys.LatestStepGoalAchievedNotifyDate, 0L)

    /**
     * Whether the kit arrival notice has been dismissed
     */
    val raltaRenDismissed = BooleanPreferenceAsync(context.dataStore, Keys.InstantArrivalDismissed, false)

    /**
     * Whether the  discovery PhS video has been seen
     */
    val discoveryPhsVideoSeen = BooleanPreferenceAsync(context.dataStore, Keys.DiscoveryPhsVideoSeen, false)

    /**
     * Whether the DiscoveryCompletionSent event was sent
     */
    val discoveryCompletionSent = BooleanPreferenceAsync(context.dataStore, Keys.DiscoveryCompletionSent, false)

    /**
     * These strings are the stored key names. Renaming one leaves values already saved under the
     * old name unread.
     */
    private object Keys {
        const val LatestStepGoalAchievedNotifyDate = "latestStepGoalAchievedNotifyDate"
        // The persisted name is RaltaRenDismissed, not the constant's name, and must stay that
        // way to keep existing values.
        const val InstantArrivalDismissed = "RaltaRenDismissed"
        const val DiscoveryPhsVideoSeen = "DiscoveryPhsVideoSeen"
        const val DiscoveryCompletionSent = "DiscoveryCompletionSent"
        const val SessionFlowOrigin = "sessionFlowOrigin"
    }
}
