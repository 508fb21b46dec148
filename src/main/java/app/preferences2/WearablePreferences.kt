/*
 * Groups the wearable's stored state in the wearable_preferences DataStore: device and OS info,
 * pending firmware update details, two timestamp throttles and onboarding state. The paired and OS
 * keys are passed to the migration built from the old shared preferences.
 */
package app.preferences2

import android.content.Context
import app.datastore.DevicePreferenceAsync
import app.datastore.OSPreference
import app.datastore.PendingFirmwareUpdateStore
import app.datastore.StringPreferenceAsync
import app.datastore.OnboardingStore
import app.storage.TimestampStore

class WearablePreferences(oldSharedPreferences: MemberPreferences, context: Context) : AppPreferenceStore(
    "wearable_preferences", context,
    PreferenceMigrationUtils.createMigrations(oldSharedPreferences, pairedAndOsKeys)
) {
    /**
     * The list lives in the companion because the superclass constructor call needs it before any
     * instance field exists.
     */
    companion object {
        val pairedAndOsKeys = listOf(
            "wearablePaired",
            "wearableOS",
        )
    }

    val wearableInfo = DevicePreferenceAsync(
        dataStore = context.dataStore
    )

    val wearableOsInfo = OSPreference(
        dataStore = context.dataStore
    )

    val wearableDeviceInfo = PendingFirmwareUpdateStore(
        datastore = context.dataStore
    )

    /**
     * Stores when pending firmware updates were last checked for; it has its own key, separate
     * from autoNavigationThrottle, so the two times are kept apart.
     */
    val firmwareCheckThrottle = TimestampStore(
        dataStore = context.dataStore,
        preferenceName = "wearableLastCheckForPendingFirmwareUpdate"
    )

    val pendingFirmwareVersion = StringPreferenceAsync(
        dataStore = context.dataStore,
        key = "wearablePendingConfirmedVersion"
    )

    val autoNavigationThrottle = TimestampStore(
        dataStore = context.dataStore,
        preferenceName = "wearableLastAutoNavigationForPendingFirmwareUpdate"
    )

    val onboardingPreference: OnboardingStore = OnboardingStore(
        dataStore = context.dataStore,
        key = "wearableOnboarding"
    )
}
