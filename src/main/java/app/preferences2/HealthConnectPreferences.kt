/*
 * Keeps twelve timestamps in the "health_connect_preferences" store: eight last-sync times per
 * data type, one overall last-sync time and three last-write times. Each is a TimestampStore on
 * the same dataStore, told apart only by its preferenceName. The store's migrations carry the keys
 * listed in WearableSyncPreferences.SYNC_KEYS over from the shared member preferences.
 */
package app.preferences2

import android.content.Context
import app.storage.TimestampStore

class HealthConnectPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "health_connect_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = WearableSyncPreferences.SYNC_KEYS,
            ),
    ) {
    /**
     * Each preferenceName must stay unique within this store; two fields with the same name would
     * share one value.
     */
    val lastBodyMassSync = TimestampStore(preferenceName = "lastBodyMassHealthConnectSync", dataStore = context.dataStore)
    val lastDistanceSync = TimestampStore(preferenceName = "lastDistanceHealthConnectSync", dataStore = context.dataStore)
    val lastRestingHeartRateSync = TimestampStore(preferenceName = "lastRestingHeartRateHealthConnectSync", dataStore = context.dataStore)
    val lastStepsSync = TimestampStore(preferenceName = "lastStepsHealthConnectSync", dataStore = context.dataStore)
    val lastHeartRateSync = TimestampStore(preferenceName = "lastHeartRateHealthConnectSync", dataStore = context.dataStore)
    val lastActivitiesSync = TimestampStore(preferenceName = "lastActivitiesHealthConnectSync", dataStore = context.dataStore)
    val lastMindfulnessSync = TimestampStore(preferenceName = "lastMindfulnessHealthConnectSync", dataStore = context.dataStore)
    val lastCaloriesSync = TimestampStore(preferenceName = "lastCaloriesHealthConnectSync", dataStore = context.dataStore)

    /**
     * Kept apart from the per-type times above, so it can change without any of them changing.
     */
    val lastHealthConnectSync = TimestampStore(preferenceName = "lastHealthConnectSync", dataStore = context.dataStore)
    /**
     * Write times are tracked separately from sync times and for only three types: steps, heart
     * rate and sleep.
     */
    val lastStepsWrite = TimestampStore(preferenceName = "lastStepsHealthConnectWrite", dataStore = context.dataStore)
    val lastHeartRateWrite = TimestampStore(preferenceName = "lastHeartRateHealthConnectWrite", dataStore = context.dataStore)
    val lastSleepWrite = TimestampStore(preferenceName = "lastSleepHealthConnectWrite", dataStore = context.dataStore)
}
