/*
 * Holds QA settings in a Preferences DataStore, mostly as delegated preference properties keyed by
 * string names. Several values also get a Flow that reads the same key straight from the store's
 * data stream. These Flows repeat the key literals, so each must match its property's key exactly,
 * or the Flow never sees the stored value.
 */
package app.qa.storage

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.BooleanPreference
import app.datastore.IntPreference
import app.datastore.IntPreferenceAsync
import app.datastore.StringPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QaPreferences(context: Context) {

    /**
     * Every property and Flow here uses this one store, so all settings share a single preferences
     * file.
     */
    private val Context.dataStore by preferencesDataStore(name = "MemberAppQaDataStore")

    val qaOverrideApiUpdatePreference by BooleanPreference(
        context.dataStore,
        key = "qaOverrideApiUpdate",
        defaultValue = false,
    )

    val qaOverrideGoogleUpdatePreference by BooleanPreference(
        context.dataStore,
        key = "qaOverrideGoogleUpdate",
        defaultValue = false,
    )

    val qaEnvironmentUrlPreference by StringPreference(
        context.dataStore,
        key = "qaEnvironmentUrl",
    )

    val qaEnvironmentIdPreference by IntPreference(
        context.dataStore,
        key = "qaEnvironmentId",
        defaultValue = -1,
    )

    val qaBloomOverrideNormalControlPreference by BooleanPreference(
        context.dataStore,
        key = "qaBloomOverrideNormalControl",
        defaultValue = false,
    )

    val qaBloomOverridePodBatteryPreference by BooleanPreference(
        context.dataStore,
        key = "qaBloomOverridePodBattery",
        defaultValue = false,
    )

    val qaZalleNiaBatteryPreference by IntPreference(
        context.dataStore,
        key = "qaZalleNiaBattery",
        defaultValue = 50,
    )

    /**
     * Reads the raw entry, so it emits null while the key is unset instead of the default 50
     * declared above.
     */
    val podBatteryFlow: Flow<Int?> = context.dataStore.data.map {
        it[intPreferencesKey("qaZalleNiaBattery")]
    }

    /**
     * No default is passed here, unlike the battery setting above.
     */
    val qaZalleNiaBatteryLevelPreference by IntPreference(
        context.dataStore,
        key = "qaZalleNiaBatteryLevel",
    )

    /**
     * Emits the current value on each store update, with null when the key is absent.
     */
    val podBatteryLevelFlow: Flow<Int?> = context.dataStore.data.map {
        it[intPreferencesKey("qaZalleNiaBatteryLevel")]
    }

    /**
     * Declared var, unlike the other properties, so it can be reassigned through the delegate.
     */
    var qaZalleNiaFirmwareVersion by StringPreference(
        context.dataStore,
        key = "qaZalleNiaFirmwareVersion",
        defaultValue = null,
    )

    val firmwareVersionFlow: Flow<String?> = context.dataStore.data.map {
        it[stringPreferencesKey("qaZalleNiaFirmwareVersion")]
    }

    val mindWearableBatteryLevelPreference by IntPreference(
        context.dataStore,
        key = "qaMindWearableBatteryLevel",
    )

    val wearableBatteryLevelFlow: Flow<Int?> = context.dataStore.data.map {
        it[intPreferencesKey("qaMindWearableBatteryLevel")]
    }

    val enableAudioFeedbackPreference by BooleanPreference(
        context.dataStore,
        key = "enableAudioFeedback",
        defaultValue = true,
    )

    /**
     * The key name differs from the property name; changing the key would orphan values already
     * stored.
     */
    val enableCorrectiveDemos by BooleanPreference(
        context.dataStore,
        key = "enableLowCorrectiveDemoThreshold",
        defaultValue = false,
    )

    /**
     * Built directly instead of delegated, so callers use this object itself.
     */
    val revenueCatSubscriptionState = IntPreferenceAsync(
        context.dataStore,
        key = "qaRevenueCatSubscriptionState",
        defaultValue = -1,
    )
}
