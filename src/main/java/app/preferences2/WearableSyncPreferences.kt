/*
 * Records the last sync time for five wearable data types and four throttle timestamps in the
 * wearable_sync_preferences DataStore. The five sync keys are passed to the migration built from
 * the old shared preferences; the throttle keys are not in that list.
 */
package app.preferences2

import android.content.Context
import app.storage.TimestampStore
import app.datastore.LongPreference2

class WearableSyncPreferences(oldSharedPreferences: MemberPreferences, context: Context) : AppPreferenceStore(
    "wearable_sync_preferences",
    context,
    PreferenceMigrationUtils.createMigrations(oldSharedPreferences, SYNC_KEYS)
) {
    /**
     * Kept in the companion so the superclass constructor call can use it; each entry matches a
     * key of one sync field below, so the two must change together.
     */
    companion object {
        val SYNC_KEYS = listOf(
            "lastHeartRateWearableSync",
            "lastDynamicHeartRateWearableSync",
            "lastSleepWearableSync",
            "lastStepsWearableSync",
            "lastActivityWearableSync",
        )
    }

    /**
     * -1 is the value read when no sync time is stored; the four sync fields below use the same
     * default.
     */
    val heartRateSync = LongPreference2(
        context.dataStore,
        "lastHeartRateWearableSync",
        -1L,
    )
    val sleepSync = LongPreference2(
        context.dataStore,
        "lastSleepWearableSync",
        -1L,
    )
    val dynamicHeartRateSync = LongPreference2(
        context.dataStore,
        "lastDynamicHeartRateWearableSync",
        -1L,
    )
    val stepsSync = LongPreference2(
        context.dataStore,
        "lastStepsWearableSync",
        -1L,
    )
    val activitySync = LongPreference2(
        context.dataStore,
        "lastActivityWearableSync",
        -1L,
    )

    /**
     * The four throttle timestamps each use their own key, so one data type's throttle never
     * affects another's.
     */
    val stepsThrottle = TimestampStore(
        dataStore = context.dataStore, preferenceName = "lastFitbitStepsThrottle",
    )

    val activitiesThrottle = TimestampStore(
        dataStore = context.dataStore, preferenceName = "lastFitbitActivitiesThrottle",
    )

    val sleepThrottle = TimestampStore(
        dataStore = context.dataStore, preferenceName = "lastFitbitSleepThrottle",
    )

    val heartRateThrottle = TimestampStore(
        dataStore = context.dataStore, preferenceName = "lastFitbitHeartRateThrottle",
    )
}
