package app.preferences2

import android.content.Context
import app.storage.TimestampStore

/**
 * This store doesn't override resetPreferences and isn't in PreferencesManager's list, so resetAll
 * never clears these timestamps.
 */
class HealthConnectPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context,
) : AppPreferenceStore(
        name = "health_connect_preferences",
        context = context,
        migrations =
            PreferenceMigrationUtils.createMigrations(
                appSharedPreferences = appSharedPreferences,
                preferencesToMigrate = WearableSyncPreferences.syncKeys,
            ),
    ) {
    /**
     * All markers share one DataStore, so every key here must stay unique.
     */
    val lastBodyMassSync = TimestampStore(key = "lastBodyMassHealthConnectSync", dataStore = context.dataStore)
    val lastDistanceSync = TimestampStore(key = "lastDistanceHealthConnectSync", dataStore = context.dataStore)
    val lastRestingHeartRateSync = TimestampStore(key = "lastRestingHeartRateHealthConnectSync", dataStore = context.dataStore)
    val lastStepsSync = TimestampStore(key = "lastStepsHealthConnectSync", dataStore = context.dataStore)
    val lastHeartRateSync = TimestampStore(key = "lastHeartRateHealthConnectSync", dataStore = context.dataStore)
    val lastActivitiesSync = TimestampStore(key = "lastActivitiesHealthConnectSync", dataStore = context.dataStore)
    val lastMindfulnessSync = TimestampStore(key = "lastMindfulnessHealthConnectSync", dataStore = context.dataStore)
    val lastCaloriesSync = TimestampStore(key = "lastCaloriesHealthConnectSync", dataStore = context.dataStore)

    val lastHealthConnectSync = TimestampStore(key = "lastHealthConnectSync", dataStore = context.dataStore)
    /**
     * Write markers use keys separate from the sync markers, so a write never moves a sync
     * timestamp.
     */
    val lastStepsWrite = TimestampStore(key = "lastStepsHealthConnectWrite", dataStore = context.dataStore)
    val lastHeartRateWrite = TimestampStore(key = "lastHeartRateHealthConnectWrite", dataStore = context.dataStore)
    val lastSleepWrite = TimestampStore(key = "lastSleepHealthConnectWrite", dataStore = context.dataStore)
}
