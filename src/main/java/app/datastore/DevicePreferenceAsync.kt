/*
 * Stores the paired wearable Device as Gson JSON under the "wearablePaired" string preference. It
 * exposes the value both as a flow of decoded devices and as a one-shot read.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.talratix.guarda.domain.wearable.Device
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first

class DevicePreferenceAsync internal constructor(
    val dataStore: DataStore<Preferences>,
) {
    private val wearablePreference =
        StringPreferenceAsync(dataStore, "wearablePaired", "")

    /**
     * Each stored string is read back as Device JSON, the same format saveWearable writes with
     * Gson.
     */
    fun wearablePairedFlow() = wearablePreference.coroutineScope.map {
        Gson().fromJson(it, Device::class.java)
    }

    /**
     * Takes only the first decoded value from wearablePairedFlow, then stops collecting.
     */
    suspend fun readWearablePaired() = wearablePairedFlow().first()

    suspend fun saveWearable(device: Device?) {
        wearablePreference.set(Gson().toJson(device))
    }
}
